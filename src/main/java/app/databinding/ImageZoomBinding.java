/*
 * Binds a zoom-image layout with no variables. Two slots are collected from the root, and slot 1
 * (R.id.imageEnhance) is cast to ZoomClass for the superclass. The rebind methods only set, clear
 * and test a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.utils.ZoomClass;

public class ImageZoomBinding extends ZoomBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds -1 at creation, 1 after the constructor's invalidateAll, and 0 once executeBindings
   * runs.
   */
  public long mDirtyFlags = -1L;

  public ImageZoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 2, null, sViewsWithIds));
  }

  private ImageZoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // The root FrameLayout in slot 0 is not passed up; only its tag is cleared, after which the
    // root is tagged with this binding.
    super(bindingComponent, bindingViews, 0, (ZoomClass) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }



  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageEnhance, 1);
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
