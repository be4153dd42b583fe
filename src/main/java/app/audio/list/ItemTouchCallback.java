package app.audio.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

import app.audio.listeners.MergeListener;

import java.util.Collections;

/**
 * Drag to reorder the merge rows (long press, up or down). The listener must be a MergeListener,
 * or the cast throws. Sideways swipes are left to each row's SwipeRevealLayout, which reveals the
 * delete button; a swipe that reaches this callback removes the row the same way.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

  public ItemListener listener;

  public ItemTouchCallback(ItemListener listener) {
    this.listener = listener;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from,
      RecyclerView.ViewHolder to) {
    MergeActivity activity = ((MergeListener) listener).activity;
    AudioListAdapter adapter = activity.mergeAdapter;
    int fromPosition = from.getAdapterPosition();
    int toPosition = to.getAdapterPosition();
    if (fromPosition < 0 || toPosition < 0) {
      return false;
    }
    Collections.swap(adapter.items, fromPosition, toPosition);
    adapter.notifyItemMoved(fromPosition, toPosition);
    activity.isReordered = true;
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    MergeActivity activity = ((MergeListener) listener).activity;
    activity.mergeAdapter.removeItem(viewHolder.getAdapterPosition());
    activity.audioItems = activity.mergeAdapter.getItems();
    activity.audioPlayer.loadAudios(activity.audioItems);
    activity.buildPathList();
  }
}
