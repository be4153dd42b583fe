/*
 * Builds an UpdateBaseBinding from an inflated layout. mapBindings fills six slots, the root and
 * five ids from the table, and the private constructor casts them to the base class's arguments.
 * The header container and app icon slots are cast and passed, but the base class keeps only the
 * button and the two header labels. No variables are bound, so the dirty flag only marks a pending
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bribevan.audioeditor.mp3.freeconverter.R;

public class UpdateBinding extends UpdateBaseBinding {

  @Nullable 
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vHeader, 1);
    sViewsWithIds.put(R.id.ivAppIcon, 2);
    sViewsWithIds.put(R.id.tvHeaderTitle, 3);
    sViewsWithIds.put(R.id.tvHeaderSubtitle, 4);
    sViewsWithIds.put(R.id.btnUpdate, 5);
  }

  public final ConstraintLayout root;

  public UpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private UpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts still run on slots 1 and 2, so a view of the wrong type there fails here even though
    // neither view is kept.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the whole-binding flag when there are zero local fields; executeBindings clears
        // it and does nothing else.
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
