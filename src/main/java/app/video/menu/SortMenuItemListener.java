/*
 * Forwards a popup click to the SortMenu's listener as the item's order, which SortMenu set to the
 * item's index. Without a listener the click is ignored, and it is always reported as handled.
 */
package app.video.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class SortMenuItemListener implements
        PopupMenu.OnMenuItemClickListener {
    public final SortMenu me;

    @Override
    public final boolean onMenuItemClick(
            MenuItem menuItem
    ) {
        SortMenu sortMenu = me;

        SortMenu.OnSortSelectedListener cb = sortMenu.listener;
        if (cb != null) {
            cb.onOptionSelected(menuItem.getOrder());
        }
        return true;
    }

    public SortMenuItemListener(
            SortMenu sortMenu
    ) {
        me = sortMenu;
    }
}
