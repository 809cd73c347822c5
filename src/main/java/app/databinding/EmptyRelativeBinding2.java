/*
 * Binds a layout whose only tracked view is a RelativeLayout root, so the bindings array holds
 * just that root. The constructor clears the root's plain tag, records this binding under the
 * dataBinding key and calls invalidateAll. After that, hasPendingBindings stays true until
 * executeBindings zeroes dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class EmptyRelativeBinding2 extends BaseContentBinding {

  public long dirtyFlags = -1;

  public EmptyRelativeBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // A size of 1 and no id map mean only the root is looked up.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null));
  }

  private EmptyRelativeBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      super(_bindingComponent, root, 0
      );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      // The first rebind is requested only once the root has been tagged with this binding.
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
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          // Zeroing the flag is the whole binding step, since no variables or expressions exist to
          // apply.
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any id and value without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
