/*
 * Keeps the music image and the name and duration labels of a media item layout in final fields
 * for direct use. The constructor passes its first three arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
    /**
     * Because it is assigned in the static block, it is not a compile-time constant and is read at
     * run time.
     */
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView ivMusic;
    public final TextView tvDurationVideo;
    public final TextView tvName;

    static {
        DEFAULT_VALUE = 0;
    }

    public MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView ivMore, AppCompatImageView ivMusic,
                                   TextView tvDurationVideo, TextView tvName, TextView tvSizeVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMusic = ivMusic;
        this.tvDurationVideo = tvDurationVideo;
        this.tvName = tvName;
    }
}
