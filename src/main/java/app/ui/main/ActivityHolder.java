package app.ui.main;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

/**
 * Holds a reference to the main activity.
 */
public final class ActivityHolder implements k.a.a.c_2 {

    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
