/*
 * Keeps the channel, bitrate and sample-rate radio groups of an audio settings layout, plus the
 * binding of its included header, in final fields so callers can read and change selections
 * without looking views up. A subclass finds each view and passes it to the constructor, which
 * hands its first three arguments to ViewDataBinding before storing the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class AudioSettingsBaseBinding extends ViewDataBinding {
  public final RadioGroup rgBitrate1;

  public final RadioGroup rgBitrate2;

  public final RadioGroup rgChannel;

  public final RadioGroup rgSampleRate1;

  public final RadioGroup rgSampleRate2;

  /**
   * May be null, because AudioSettingsBinding passes null when no view fills its slot 1.
   */
  public final EditHeaderBinding toolbar;

  /**
   * Parameters are positional and matched by index in AudioSettingsBinding's super(...) call, so a
   * change to their order here must be made there too.
   */
  public AudioSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rb11025Hz, AppCompatRadioButton rb128Kbps,
      AppCompatRadioButton rb192Kbps, AppCompatRadioButton rb22050Hz,
      AppCompatRadioButton rb256Kbps, AppCompatRadioButton rb320Kbps,
      AppCompatRadioButton rb32Kbps, AppCompatRadioButton rb32kHz, AppCompatRadioButton rb44100Hz,
      AppCompatRadioButton rb48kHz, AppCompatRadioButton rb8kHz, AppCompatRadioButton rb96Kbps,
      AppCompatRadioButton rbMono, AppCompatRadioButton rbStereo, RadioGroup rgBitrate1,
      RadioGroup rgBitrate2, RadioGroup rgChannel, RadioGroup rgSampleRate1,
      RadioGroup rgSampleRate2, EditHeaderBinding toolbar, LinearLayout viewBitrate,
      LinearLayout viewChannel, LinearLayout viewSampleRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgBitrate1 = rgBitrate1;
    this.rgBitrate2 = rgBitrate2;
    this.rgChannel = rgChannel;
    this.rgSampleRate1 = rgSampleRate1;
    this.rgSampleRate2 = rgSampleRate2;
    this.toolbar = toolbar;
  }
}
