/*
 * Connects the main screen's bottom bar to its view pager, one selection at a time.
 */
package app.ui.main;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

/**
 * Bottom-bar listener of the main activity: moves its pager to the tapped item.
 */
public final class BottomBarItemListener implements me.ibrahimsn.lib.OnItemSelectedListener {

    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public BottomBarItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the pager to the tapped bottom-bar item.
     */
    @Override
    public void onItemSelect(int pos) {
        // The position is passed unchanged, so the bottom-bar item order must match the pager's
        // page order.
        activity.binding.vpMain.setCurrentItem(pos);
    }
}
