/*
 * Keeps the views of a layout built around a VideoView in final fields: its FrameLayout parent, a
 * VideoSliceSeekBar, left and right pointer labels, two name labels and the header binding. The
 * subclass finds each view and passes it in, and the constructor hands its first three arguments
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;

public abstract class VideoTrimBaseBinding extends ViewDataBinding {
    public final TextView leftPointer;
    public final TextView rightPointer;
    public final VideoSliceSeekBar seekBar;
    /**
     * Null when VideoTrimBinding finds no view in slot 1.
     */
    public final EditHeaderBinding toolbar;
    public final TextView tvName;
    public final TextView tvTitleName;
    public final VideoView video;
    public final FrameLayout viewParentVideo;

    public VideoTrimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Guideline guideLine, TextView leftPointer, TextView rightPointer,
                                VideoSliceSeekBar seekBar, EditHeaderBinding toolbar, TextView tvName,
                                TextView tvTitleName, VideoView video, FrameLayout viewParentVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPointer = leftPointer;
        this.rightPointer = rightPointer;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvTitleName = tvTitleName;
        this.video = video;
        this.viewParentVideo = viewParentVideo;
    }
}
