/*
 * Stores the result screen's views as final fields, set once by the constructor from the views
 * ResultBinding maps out of the layout. The constructor takes 22 views but assigns 13. The edit
 * and play/pause icons, the seek bar, the current-time, line, name, time and title texts and the
 * vertical view are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base for ResultBinding, the result screen. The parameter order fixes the order in which the
 * subclass passes its views; only the views the screen uses are kept, under the names it reads.
 */
public abstract class ResultBaseBinding extends ViewDataBinding {

    /**
     * The banner view, taken from the adView argument.
     */
    public final AdView adView;
    /**
     * The file name (et_name); tapping it renames the file.
     */
    public final TextView tvFileName;
    /**
     * The player's previous and next buttons, shown for the two parts of a split.
     */
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPrev;
    /**
     * The toolbar include, bound from tbVideoConvertSuccess; it is null when ResultBinding finds
     * no such view.
     */
    public final EditHeaderBinding toolbarLayout;
    /**
     * The four option texts come from tvOne, tvTow, tvThree and tvFour as optionFirst through
     * optionFourth; they are declared here in a different order from that mapping.
     */
    public final TextView optionFourth;
    public final TextView optionFirst;
    /**
     * The set-as-ringtone button.
     */
    public final TextView tvSetRingOne;
    public final TextView btnShare;
    /**
     * Shows the file size and comes from tvSize.
     */
    public final TextView fileSizeView;
    public final TextView optionThird;
    public final TextView optionSecond;
    /**
     * The included player controls, handed to the player presenter.
     */
    public final ConstraintLayout playerLayout;

    /**
     * ResultBinding passes slots in this parameter order, for example slot 14 (iv_next) for ivNext
     * and slot 13 (iv_prev) for ivPrev; most parameters are TextViews, so a swap compiles and
     * binds the wrong view.
     */
    public ResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, TextView etName, AppCompatImageView ivEdit, AppCompatImageView ivNext,
            AppCompatImageView ivPlayPause, AppCompatImageView ivPrev, SeekBar sbPlayMerge,
            EditHeaderBinding tbVideoConvertSuccess, TextView tvCurrent, TextView tvFour,
            TextView tvLine, TextView tvName, TextView tvOne, TextView tvSetRingOne,
            TextView tvShare, TextView tvSize, TextView tvThree, TextView tvTime, TextView tvTitle,
            TextView tvTow, ConstraintLayout viewControlPlay, View viewVertical) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.tvFileName = etName;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.toolbarLayout = tbVideoConvertSuccess;
        this.optionFourth = tvFour;
        this.optionFirst = tvOne;
        this.tvSetRingOne = tvSetRingOne;
        this.btnShare = tvShare;
        this.fileSizeView = tvSize;
        this.optionThird = tvThree;
        this.optionSecond = tvTow;
        this.playerLayout = viewControlPlay;
    }
}
