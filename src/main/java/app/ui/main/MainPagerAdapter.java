package app.ui.main;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import d.p.b.m_2;
import d.p.b.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the main screen's three pages.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * This list has no effect on the page count, which c fixes independently.
     */
    public final List<m_2> fragments = new ArrayList<>();

    /**
     * Creates a pager adapter tied to the hosting activity.
     *
     * @param fa hosting fragment activity
     */
    public MainPagerAdapter(p fa) {
        super(fa);
    }

    @Override
    public int c() {
        // The page count is fixed at 3, regardless of how many fragments the list holds.
        return 3;
    }
}
