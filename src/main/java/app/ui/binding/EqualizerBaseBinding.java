/*
 * Keeps the views of an equalizer layout for direct use: five bands, each with a gain TextView and
 * a VerticalSeekBar, plus a Spinner and the header binding. EqualizerBinding finds every view and
 * passes it here. The constructor hands its first three arguments to ViewDataBinding, then keeps
 * the gain labels, seek bars, spinner and header in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.customview.VerticalSeekBar;

public abstract class EqualizerBaseBinding extends ViewDataBinding {
    /**
     * The fields come in pairs, a gain label followed by its seek bar, with one pair for each
     * band.
     */
    public final TextView eqBand14khzGainText;
    public final VerticalSeekBar eqBand14khzSeekBar;
    public final TextView eqBand230hzGainText;
    public final VerticalSeekBar eqBand230hzSeekBar;
    public final TextView eqBand3600hzGainText;
    public final VerticalSeekBar eqBand3600hzSeekBar;
    public final TextView eqBand60hzGainText;
    public final VerticalSeekBar eqBand60hzSeekBar;
    public final TextView eqBand910hzGainText;
    public final VerticalSeekBar eqBand910hzSeekBar;
    public final Spinner spEqualizer;
    /**
     * Null when EqualizerBinding finds no header view in slot 1.
     */
    public final EditHeaderBinding toolbar;

    /**
     * Parameters are positional. Reordering or adding one here must be matched by the casts in
     * EqualizerBinding's super(...) call, or views land in the wrong fields or fail their cast.
     */
    public EqualizerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout clChooserEqualizer, TextView eqBand14khzGainText,
                                VerticalSeekBar eqBand14khzSeekBar, TextView eqBand14khzText,
                                TextView eqBand230hzGainText, VerticalSeekBar eqBand230hzSeekBar,
                                TextView eqBand230hzText, TextView eqBand3600hzGainText,
                                VerticalSeekBar eqBand3600hzSeekBar, TextView eqBand3600hzText,
                                TextView eqBand60hzGainText, VerticalSeekBar eqBand60hzSeekBar,
                                TextView eqBand60hzText, TextView eqBand910hzGainText,
                                VerticalSeekBar eqBand910hzSeekBar, TextView eqBand910hzText,
                                Guideline guideline, ConstraintLayout layoutViewEqualizer,
                                Spinner spEqualizer, EditHeaderBinding toolbar, TextView tv0db,
                                TextView tv15db, TextView tvMinus15db, TextView tvPreset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eqBand14khzGainText = eqBand14khzGainText;
        this.eqBand14khzSeekBar = eqBand14khzSeekBar;
        this.eqBand230hzGainText = eqBand230hzGainText;
        this.eqBand230hzSeekBar = eqBand230hzSeekBar;
        this.eqBand3600hzGainText = eqBand3600hzGainText;
        this.eqBand3600hzSeekBar = eqBand3600hzSeekBar;
        this.eqBand60hzGainText = eqBand60hzGainText;
        this.eqBand60hzSeekBar = eqBand60hzSeekBar;
        this.eqBand910hzGainText = eqBand910hzGainText;
        this.eqBand910hzSeekBar = eqBand910hzSeekBar;
        this.spEqualizer = spEqualizer;
        this.toolbar = toolbar;
    }
}
