package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the conversion menu layout; subclasses pass every view in already cast.
 */
public abstract class ConvertMenuBaseBinding extends ViewDataBinding {

    public final FrameLayout flAdplaceholder;

    public final ConstraintLayout tConvertVideo;

    public final ConstraintLayout tMainAudioConvert;

    public final ConstraintLayout tMainMerge;

    public final ConstraintLayout tMainMix;

    public final ConstraintLayout tMainRingtone;

    public final ConstraintLayout tMainTrim;

    /**
     * Of the twenty view arguments only the ad placeholder and the six option containers are
     * stored; the image and text views are accepted and dropped.
     */
    public ConvertMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout flAdplaceholder, AppCompatImageView ivAudioConvert,
                                     AppCompatImageView ivConvert, AppCompatImageView ivMainMerge,
                                     AppCompatImageView ivMix, AppCompatImageView ivMainRingtone,
                                     AppCompatImageView ivTrim, AppCompatImageView ivVideoConverter,
                                     TextView tvAudioContent, TextView tvContent, TextView tvMainMerge,
                                     TextView tvMix, TextView tvMore, TextView tvTrim,
                                     ConstraintLayout tMainAudioConvert, ConstraintLayout tMainTrim,
                                     ConstraintLayout tMainMix, ConstraintLayout tMainMerge, ConstraintLayout tConvertVideo, ConstraintLayout tMainRingtone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdplaceholder = flAdplaceholder;
        this.tMainAudioConvert = tMainAudioConvert;
        this.tMainTrim = tMainTrim;
        this.tMainMix = tMainMix;
        this.tConvertVideo = tMainMerge;
        this.tMainRingtone = tConvertVideo;
        this.tMainMerge = tMainRingtone;
    }

}
