/*
 * Text watcher that only makes the search field's clear button visible on every text change; it
 * does not filter the list, and its before and after hooks do nothing.
 */
package app.audio.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

public class AudioSearchVisibilityWatcher implements TextWatcher {

  public final AudioActivity activity;

  public AudioSearchVisibilityWatcher(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // The button is shown even when the change leaves the text empty.
    activity.binding.include.ivClear.setVisibility(View.VISIBLE);
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
