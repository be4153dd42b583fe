/*
 * Abstract base for a play-control bar binding that takes previous, play/pause and next buttons, a
 * SeekBar and four TextViews, and exposes the root ConstraintLayout as playControlLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayControlBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playControlLayout;
    /**
     * The layout comes last; a subclass passes the eight child views first, in this order.
     */
    public PlayControlBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivPlayPause
        , android.widget.ImageView ivPrev
        , android.widget.SeekBar sbPlayMerge
        , android.widget.TextView tvCurrent
        , android.widget.TextView tvLine
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , androidx.constraintlayout.widget.ConstraintLayout playControlLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playControlLayout = playControlLayout;
    }
}
