/*
 * Click handler that puts the audio screen into search mode. It toggles the view mode, refreshes
 * the clear button, focuses the search field with the cursor at the end of any text, makes the
 * field focusable in touch mode, and toggles the keyboard.
 */
package app.audio.listeners;

import android.text.TextUtils;
import android.view.View;

import app.media.MediaUtils;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import java.util.Objects;

public final class SearchFocusClickListener implements View.OnClickListener {

  public final AudioActivity activity;

  public SearchFocusClickListener(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AudioActivity activity = this.activity;
    activity.toggleViewMode(true);
    activity.updateClearButton();
    activity.binding.include.etSearch.requestFocus();
    // Moving the cursor is skipped when the text is empty.
    if (!TextUtils.isEmpty(activity.binding.include.etSearch.getText())) {
      activity.binding.include.etSearch
          .setSelection(Objects.requireNonNull(activity.binding.include.etSearch.getText()).length());
    }
    activity.binding.include.etSearch.setFocusableInTouchMode(true);
    activity.binding.include.etSearch.setFocusable(true);
    MediaUtils.toggleKeyboard(activity);
  }
}
