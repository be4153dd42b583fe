package app.ui.main;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

/**
 * Holds a reference to the main activity.
 */
public final class ActivityHolder implements me.ibrahimsn.lib.OnItemSelectedListener {

    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the pager to the tapped bottom-bar item.
     */
    @Override
    public void onItemSelect(int pos) {
        activity.binding.vpMain.setCurrentItem(pos);
    }
}
