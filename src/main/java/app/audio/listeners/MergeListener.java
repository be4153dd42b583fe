/*
 * Implements ItemListener for the merge screen only by keeping a reference to MergeActivity; it
 * adds no behavior of its own.
 */
package app.audio.listeners;

import app.audio.list.ItemListener;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;

public class MergeListener implements ItemListener {

  public final MergeActivity activity;

  public MergeListener(MergeActivity activity) {
    this.activity = activity;
  }
}
