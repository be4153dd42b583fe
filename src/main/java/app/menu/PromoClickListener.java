/*
 * Click handler that opens the store page of the installed app, using the fragment's context for
 * both the package name and the launch.
 */
package app.menu;

import android.content.Context;
import android.view.View;

import app.media.MediaUtils;

/**
 * Promo row: opens the app's store page.
 */
public final class PromoClickListener implements View.OnClickListener {

    public final SettingFragment host;

    public PromoClickListener(SettingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so the fragment's context must be set by then.
        Context context = host.context;
        MediaUtils.openMarketPage(context, context.getPackageName());
    }
}
