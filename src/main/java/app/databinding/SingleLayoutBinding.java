/*
 * Binds a layout whose only mapped view is its root RelativeLayout. mapBindings is called with one
 * slot and with no include or id table, the superclass gets no views, and the rebind methods only
 * set, clear and test a dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SingleLayoutBinding extends EmptyBaseBinding {

  public long mDirtyFlags = -1L;

  public SingleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 1, null, null));
  }

  private SingleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Only the component, the root and a local field count of 0 go up. The root in slot 0 then has
    // its tag cleared and is tagged with this binding before the first invalidateAll.
    super(bindingComponent, bindingViews, 0);
    ((RelativeLayout) bindings[0]).setTag(null);
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
