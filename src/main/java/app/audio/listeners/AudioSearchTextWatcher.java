/*
 * Text watcher for the search field. Each edit shows the clear button and passes the new text to
 * the adapter's filter, which narrows the list. Only onTextChanged does anything; the before and
 * after hooks are empty.
 */
package app.audio.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.audio.list.AudioListAdapter;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import java.util.Objects;

public class AudioSearchTextWatcher implements TextWatcher {

  public final AudioActivity activity;

  public AudioSearchTextWatcher(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    AudioActivity activity = this.activity;
    activity.binding.include.ivClear.setVisibility(View.VISIBLE);
    AudioListAdapter adapter = activity.adapter;
    // If the adapter is not set yet, this throws NullPointerException before filtering, though the
    // clear button has already been made visible.
    Objects.requireNonNull(adapter);
    adapter.getFilter().filter(charSequence);
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
