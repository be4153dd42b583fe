/*
 * Builds and shows a popup menu of sort names, anchored to the given view, as soon as it is
 * constructed. Each entry's order is its index in sortNames. SortMenuItemListener passes that
 * order to listener, which callers set after construction.
 */
package app.video.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

public class SortMenu {

    public final View view;
    public final Context context;
    public final List<String> sortNames;

    public SortMenu(
            View view,
            Context context,
            List<String> sortNames
    ) {
        this.view = view;
        this.context = context;
        this.sortNames = sortNames;

        final PopupMenu mPopUpMenu =
                new PopupMenu(context, view, 8388613);

        for (int i = 0; i < this.sortNames.size(); i++) {
            Menu menu = mPopUpMenu.getMenu();
            // Every item shares id 0; only the order i tells the items apart.
            menu.add(0, 0, i, this.sortNames.get(i));
        }

        mPopUpMenu.setOnMenuItemClickListener(new SortMenuItemListener(this));
        mPopUpMenu.show();
    }

    public interface OnSortSelectedListener {
        void onOptionSelected(
                int i
        );
    }

    public OnSortSelectedListener listener;
}
