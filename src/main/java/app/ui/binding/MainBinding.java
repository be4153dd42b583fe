/*
 * Binds the main screen. mapBindings fills an eight-slot array with the root ConstraintLayout and
 * seven children, and the private constructor hands the children to BaseMainBinding in its
 * parameter order, tags the root and requests a first bind. Only a dirty flag is kept, since no
 * variables or observable fields exist; executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class MainBinding extends BaseMainBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 are set here and slot 0 is reserved for the root, which is why mapBindings
        // is given a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_main, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.bottomBar, 3);
        sViewsWithIds.put(R.id.view_exit_ads, 4);
        sViewsWithIds.put(R.id.native_exit_ads, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.tv_exit, 7);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 3, 5, 7, 6, 4, 1, so the ViewPager2 from slot 1 arrives last to
        // match the base constructor's final parameter.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[2]
                , (me.ibrahimsn.lib.SmoothBottomBar) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because no observable field is registered, so no field change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
