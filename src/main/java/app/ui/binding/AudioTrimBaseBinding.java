/*
 * Holds the views of an audio trim screen as final public fields for a subclass to fill: a slice
 * seek bar, start and end labels, a title label, a fade container, and three nested bindings for
 * the header, song-item and play-control layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;

public abstract class AudioTrimBaseBinding extends ViewDataBinding {

	public final BaseSongItemBinding audioTopInclude;

	public final PlayControlBaseBinding controlPlayInclude;

	public final VideoSliceSeekBar seekBar;

	public final EditHeaderBinding toolbarInclude;

	public final TextView tvEnd;

	public final TextView tvStart;

	public final TextView tvTitleAction;

	public final RelativeLayout viewTvFade;

	/**
	 * Each argument goes to its same-named field, but callers pass views by position, so swapping
	 * two TextView arguments still compiles and wires the wrong label.
	 */
	public AudioTrimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			VideoSliceSeekBar seekBar, EditHeaderBinding toolbarInclude, TextView tvEnd,
			TextView tvStart, TextView tvTitleAction, BaseSongItemBinding audioTopInclude,
			PlayControlBaseBinding controlPlayInclude, RelativeLayout viewTvFade) {
		super(_bindingComponent, _root, _localFieldCount);
		this.seekBar = seekBar;
		this.toolbarInclude = toolbarInclude;
		this.tvEnd = tvEnd;
		this.tvStart = tvStart;
		this.tvTitleAction = tvTitleAction;
		this.audioTopInclude = audioTopInclude;
		this.controlPlayInclude = controlPlayInclude;
		this.viewTvFade = viewTvFade;
	}
}
