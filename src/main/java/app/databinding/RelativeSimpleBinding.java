/*
 * Binds a layout with only a RelativeLayout root to BaseContentBinding. The one-slot bindings
 * array holds the root. After construction the root carries this binding under the dataBinding
 * key, and dirtyFlags is 1 until the first executeBindings sets it to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class RelativeSimpleBinding extends BaseContentBinding {

  public long dirtyFlags = -1;

  public RelativeSimpleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // mapBindings is asked for one slot with no id map, so only the root view is returned.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null));
  }

  private RelativeSimpleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      super(_bindingComponent, root, 0
      );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding before invalidateAll means the binding can be found
        // from the view as soon as a rebind is pending.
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
      // Reads the flag under the lock that executeBindings uses to clear it.
      synchronized(this) {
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
    // Reports no change handled; there are no observed fields.
    return false;
  }
}
