package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for SongItemBinding. The constructor takes ivThumb, tvArtist, tvName and then the border
 * layout, which differs from the field order; callers must follow the parameter list.
 */
public abstract class BaseSongItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvArtist;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.ImageView ivThumb;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBorderItem;
    public BaseSongItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThumb
        , android.widget.TextView tvArtist
        , android.widget.TextView tvName
        , androidx.constraintlayout.widget.ConstraintLayout layoutBorderItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArtist = tvArtist;
        this.tvName = tvName;
        this.ivThumb = ivThumb;
        this.layoutBorderItem = layoutBorderItem;
    }
}
