/*
 * Holds the views of the conversion menu: an ad placeholder and six ConstraintLayout rows.
 * ConvertMenuBinding maps twenty views from the layout and passes them all to the constructor,
 * which keeps only the placeholder and the rows as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConvertMenuBaseBinding extends ViewDataBinding {

    public final FrameLayout flAdplaceholder;

    public final ConstraintLayout viewMix;

    public final ConstraintLayout viewAudioConverter;

    public final ConstraintLayout viewTrimAudio;

    public final ConstraintLayout viewMerge;

    public final ConstraintLayout viewMore;

    public final ConstraintLayout viewConvertVideo;

    /**
     * Twenty views arrive in the order of this parameter list, with the rows listed
     * alphabetically; the seven image views and six text views are accepted but not stored, so
     * only the rows and the placeholder can be reached from a binding of this type.
     */
    public ConvertMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout flAdplaceholder, AppCompatImageView ivAudioConvert,
                                     AppCompatImageView ivConvert, AppCompatImageView ivMainMerge,
                                     AppCompatImageView ivMix, AppCompatImageView ivMore,
                                     AppCompatImageView ivTrim, AppCompatImageView ivVideoConverter,
                                     TextView tvAudioContent, TextView tvContent, TextView tvMainMerge,
                                     TextView tvMix, TextView tvMore, TextView tvTrim,
                                     ConstraintLayout viewAudioConverter, ConstraintLayout viewConvertVideo,
                                     ConstraintLayout viewMerge, ConstraintLayout viewMix, ConstraintLayout viewMore, ConstraintLayout viewTrimAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdplaceholder = flAdplaceholder;
        this.viewAudioConverter = viewAudioConverter;
        this.viewConvertVideo = viewConvertVideo;
        this.viewMerge = viewMerge;
        this.viewMix = viewMix;
        this.viewMore = viewMore;
        this.viewTrimAudio = viewTrimAudio;
    }

}
