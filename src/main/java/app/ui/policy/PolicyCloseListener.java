package app.ui.policy;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.other.PolicyActivity;

/**
 * Click listener that forwards clicks to the policy activity.
 */
public final class PolicyCloseListener implements View.OnClickListener {

    public final PolicyActivity activity;

    /**
     * Creates a click listener bound to the hosting activity.
     *
     * @param activity hosting activity
     */
    public PolicyCloseListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards to the activity's back press, which closes it. The clicked view is not used.
        activity.onBackPressed();
    }
}
