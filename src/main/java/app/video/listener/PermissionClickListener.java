/*
 * Click handler that passes each tap to VideoActivity.checkStoragePermission; it keeps no state
 * beyond the activity given at construction.
 */
package app.video.listener;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

/**
 * The click runs only the activity's storage permission check.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final VideoActivity me;

    @Override
    public final void onClick(
            View view
    ) {
        me.checkStoragePermission();
    }

    public PermissionClickListener(
            VideoActivity videoActivity
    ) {
        me = videoActivity;
    }
}
