/*
 * Binds a layout with only a RelativeLayout root to AbstractPlainBinding. No views besides the
 * root are looked up. The constructor marks the binding dirty, and executeBindings just clears
 * that mark because there is nothing to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class RelativeOnlyBinding extends AbstractPlainBinding {

  public long dirtyFlags = -1;

  public RelativeOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // No id map is passed, so the one-slot array holds only the root.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null));
  }

  private RelativeOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // Passes no view arguments, only the component, root and a local field count of 0.
      super(_bindingComponent, root, 0
      );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      // Lets the base class schedule a binding pass, which here ends in executeBindings zeroing
      // dirtyFlags.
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
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
