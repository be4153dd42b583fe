/*
 * Builds an AudioTrimBaseBinding from an inflated layout. The public constructor has mapBindings
 * collect nine views into an array by slot, and the private constructor casts each slot to its
 * field, binding the toolbar through EditHeaderBinding.bind and taking the two includes as ready
 * bindings. No variables are held, so a rebind only clears the dirty flag and passes on to both
 * included bindings. Pending work is reported if this object or either include has any.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.customview.VideoSliceSeekBar;

public class AudioTrimBinding extends AudioTrimBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Nine slots: 0 is the root, 2 and 3 hold the included layouts, and the rest come from the
		// id table below.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(0,
				new String[] { "view_audio_top", "view_control_play" },
				new int[] { 2, 3 },
				new int[] { R.layout.view_audio_top, R.layout.view_control_play });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.view_tv_fade, 4);
		sViewsWithIds.put(R.id.tv_title_action, 5);
		sViewsWithIds.put(R.id.rg_seekbar, 6);
		sViewsWithIds.put(R.id.tv_start, 7);
		sViewsWithIds.put(R.id.tv_end, 8);
	}

	public final ConstraintLayout root;

	public AudioTrimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private AudioTrimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A null toolbar slot leaves toolbarInclude null instead of throwing; every other slot is
		// cast as it is.
		super(bindingComponent, root, 2
				, (VideoSliceSeekBar) bindings[6]
				, bindings[1] != null ? EditHeaderBinding.bind((View) bindings[1]) : null
				, (TextView) bindings[8]
				, (TextView) bindings[7]
				, (TextView) bindings[5]
				, (BaseSongItemBinding) bindings[2]
				, (PlayControlBaseBinding) bindings[3]
				, (RelativeLayout) bindings[4]
		);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		// Registers both includes as children of this binding, so that their rebinds are routed
		// through it.
		setContainedBinding(this.audioTopInclude);
		setContainedBinding(this.controlPlayInclude);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is bit 2, the first bit above the two local field slots passed to super; setting
			// it also invalidates both includes before a rebind is requested.
			mDirtyFlags = 0x4L;
		}
		audioTopInclude.invalidateAll();
		controlPlayInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (audioTopInclude.hasPendingBindings()) {
			return true;
		}
		if (controlPlayInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(audioTopInclude);
		executeBindingsOn(controlPlayInclude);
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
	 * invalidate bit.
	 */
	public long mDirtyFlags = 0xffffffffffffffffL;
}
