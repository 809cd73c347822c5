/*
 * Binds a layout made of one RelativeLayout with no views that have ids and no includes. The
 * mapped array therefore holds only the root, and EmptyBaseBinding receives no views. A single
 * dirty flag, set on construction and cleared by each binding pass, is all the state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class RootRelativeBindingImpl extends EmptyBaseBinding {

  // dirty flag
  public long mDirtyFlags = -1L;

  public RootRelativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root; both tables are null because there is nothing else to find.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private RootRelativeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding is what lets the library return it for that view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
