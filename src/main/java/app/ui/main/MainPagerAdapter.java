package app.ui.main;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.menu.AudioFragment;
import app.menu.HomeFragment;
import app.menu.SettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the main screen's three pages.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * This list has no effect on the page count, which getItemCount fixes independently.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Creates a pager adapter tied to the hosting activity.
     *
     * @param fa hosting fragment activity
     */
    public MainPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at 3, regardless of how many fragments the list holds.
        return 3;
    }

    /**
     * Home, My audio and Settings, in the bottom bar's order.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new HomeFragment() : position == 1 ? new AudioFragment() : new SettingFragment();
        fragments.add(fragment);
        return fragment;
    }
}
