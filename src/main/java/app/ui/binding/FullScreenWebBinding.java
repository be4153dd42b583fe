/*
 * Builds a FullScreenWebBaseBinding from an inflated layout. mapBindings fills eight slots, six
 * from the id table plus slot 0 for the root and slot 1 read as the content layout, and the
 * private constructor casts them to fields. bindEmptyLayout turns the empty-state slot into a
 * LinearLayoutHolder and requires a retry button inside it. Once built, the binding keeps only a
 * dirty flag, since it has no variables to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gurudev.fullscreenvideowebview.FullScreenVideoWebView;
import com.bribevan.audioeditor.mp3.freeconverter.R;

public class FullScreenWebBinding extends FullScreenWebBaseBinding {

  @Nullable 
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_empty_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_toolbar_title, 4);
    sViewsWithIds.put(R.id.view_divider, 5);
    sViewsWithIds.put(R.id.webView, 6);
    sViewsWithIds.put(R.id.loading_view, 7);
  }

  public final RelativeLayout contentLayout;
  public final ConstraintLayout root;

  public FullScreenWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FullScreenWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[7]
        , (Toolbar) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , bindEmptyLayout(bindings[2])
        , (FullScreenVideoWebView) bindings[6]
        );
    // Slot 1 is not in the id table, yet it is dereferenced here, so the layout must supply it
    // along with the root in slot 0.
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // Binds the included empty layout; its retry button is required.
  private static LinearLayoutHolder bindEmptyLayout(Object emptyLayout) {
    // A null slot gives a null holder rather than an error; only an empty layout that is present
    // but lacks btn_retry throws, naming the id by its resource name.
    if (emptyLayout == null) {
      return null;
    }
    View emptyView = (View) emptyLayout;
    TextView btnRetry = (TextView) emptyView.findViewById(R.id.btn_retry);
    if (btnRetry == null) {
      String resourceName = emptyView.getResources().getResourceName(R.id.btn_retry);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The empty view itself must be a LinearLayout, or this cast fails.
    return new LinearLayoutHolder((LinearLayout) emptyView, btnRetry);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks everything dirty, because zero local fields were passed to super.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
