package app.ui.main;

import androidx.viewpager2.widget.ViewPager2;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

/**
 * Listener for ViewPager2 page changes to update the bottom navigation bar.
 */
public class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    /**
     * Creates a listener for page change events.
     *
     * @param activity hosting activity
     */
    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives the newly selected page index. The bottom bar's items must follow page order for
     * this mapping to hold.
     */
    @Override
    public void onPageSelected(int position) {
        activity.binding.bottomBar.setActiveItem(position);
    }
}
