/*
 * Settings click handler that starts a feedback email through MediaUtils; requireContext throws if
 * the fragment is not attached.
 */
package app.menu;

import android.view.View;

import app.media.MediaUtils;

public final class EmailClickListener implements View.OnClickListener {

    public final SettingFragment host;

    public EmailClickListener(SettingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MediaUtils.sendFeedbackEmail(host.requireContext(), "feedback@mail.example");
    }
}
