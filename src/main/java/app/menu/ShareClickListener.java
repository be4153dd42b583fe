/*
 * Settings click handler that shares a fixed text link through the system chooser, started from
 * the fragment's context.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {

    public final SettingFragment host;

    public ShareClickListener(SettingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(host);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "https://share.example/app");
            intent.setType("text/plain");
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
            intent.addFlags(1);
            Intent createChooser = Intent.createChooser(intent, "Choose application");
            host.context.startActivity(createChooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
