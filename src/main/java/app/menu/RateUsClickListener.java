/*
 * Opens the store page of the running app when tapped, using the package name read from the host
 * fragment's context at click time.
 */
package app.menu;

import android.content.Context;
import android.view.View;

import app.media.MediaUtils;

/**
 * Rate us: opens the app's store page, where the user rates it.
 */
public final class RateUsClickListener implements View.OnClickListener {

    public final SettingFragment host;

    public RateUsClickListener(SettingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Context context = host.context;
        MediaUtils.openMarketPage(context, context.getPackageName());
    }
}
