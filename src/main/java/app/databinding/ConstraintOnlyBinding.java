/*
 * Binds a layout whose only tracked view is its ConstraintLayout root, so no id map is needed and
 * the bindings array has one slot. Construction clears the root's tag, stores this binding on the
 * root and marks it dirty. Afterwards the methods only move dirtyFlags between 1 and 0.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintOnlyBinding extends SimpleBinding {

  public long dirtyFlags = -1;

  public ConstraintOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // With a null id map and size 1, mapBindings fills only slot 0, the root.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null));
  }

  private ConstraintOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      super(_bindingComponent, root, 0
      );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any nonzero value counts as pending, including the starting -1.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since nothing is observed (a local field count of 0 was passed up).
    return false;
  }
}
