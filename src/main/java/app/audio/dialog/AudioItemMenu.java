/*
 * Builds and immediately shows a popup menu of five actions for one audio item, anchored to the
 * given view. Every entry uses group 0 and id 0 and differs only by its order, 0 to 4.
 * PopupMenuItemClickListener picks the action from that order, so reordering these lines changes
 * which action each label runs.
 */
package app.audio.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class AudioItemMenu {
    public View anchor;
    public Context context;
    public MenuActionListener listener;

    public interface MenuActionListener {
    }

    public AudioItemMenu(View anchor2, Context context2, MenuActionListener listener2) {
        anchor = anchor2;
        context = context2;
        listener = listener2;
        PopupMenu popUp = new PopupMenu(context, anchor, 8388613);
        popUp.getMenu().add(0, 0, 0, context.getString(R.string.share_all));
        popUp.getMenu().add(0, 0, 1, context.getString(R.string.rename_all));
        popUp.getMenu().add(0, 0, 2, context.getString(R.string.edit_all));
        popUp.getMenu().add(0, 0, 3, context.getString(R.string.set_ring_all));
        popUp.getMenu().add(0, 0, 4, context.getString(R.string.delete_all));
        popUp.setOnMenuItemClickListener(new PopupMenuItemClickListener(this));
        popUp.show();
    }
}
