/*
 * Keeps the views of a mix audio layout, an avatar image, a SeekBar and four text labels, in final
 * fields for direct use. The constructor passes its first three arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MixAudioBaseBinding extends ViewDataBinding {
    /**
     * Because it is assigned in the static block, it is not a compile-time constant, so other
     * classes read its value at run time instead of copying it in.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView ivMixAvatar;
    public final SeekBar sbMixAudio;
    public final TextView tvMain;
    public final TextView tvName;
    public final TextView tvVolume;
    public final TextView tvVolumeText;

    static {
        DEFAULT_VALUE = 0;
    }

    public MixAudioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMixAvatar, SeekBar sbMixAudio, TextView tvMain, TextView tvName,
            TextView tvVolume, TextView tvVolumeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMixAvatar = ivMixAvatar;
        this.sbMixAudio = sbMixAudio;
        this.tvMain = tvMain;
        this.tvName = tvName;
        this.tvVolume = tvVolume;
        this.tvVolumeText = tvVolumeText;
    }
}
