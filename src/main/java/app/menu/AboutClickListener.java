/*
 * Settings click handler that opens AboutActivity, building the intent from the fragment's context
 * field and starting it with that same context.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.other.AboutActivity;

import java.util.Objects;

public final class AboutClickListener implements View.OnClickListener {

    public final SettingFragment host;

    public AboutClickListener(SettingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment settingFragment = host;
        Objects.requireNonNull(settingFragment);
        Intent intent = new Intent(settingFragment.context, AboutActivity.class);
        settingFragment.context.startActivity(intent);
    }
}
