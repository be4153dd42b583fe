/*
 * Holds the MergeActivity for the list adapter's merge handler interface, and declares no methods
 * of its own.
 */
package app.audio.listeners;

import app.audio.list.AudioListAdapter;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

public final class MergeActivityCallback implements AudioListAdapter.MergeActionHandler {
   public final MergeActivity activity;

   public MergeActivityCallback(MergeActivity activity) {
      this.activity = activity;
   }
}
