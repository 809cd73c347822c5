/*
 * Binds a layout with a header and take-photo and upload options, with no variables. Seven slots
 * are collected using the id table, six are cast into the superclass constructor, and the root
 * ConstraintLayout in slot 0 only has its tag cleared. The rebind methods set, clear and test a
 * single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PhotoUploadBinding extends TwoButtonBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public PhotoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 7, null, sViewsWithIds));
  }

  private PhotoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Arguments are not in slot order: the fifth is slot 6 (R.id.txtVwUpload) and the sixth is
    // slot 4 (R.id.txtVwtakephoto). Both are AppCompatButtons, so swapping them would still
    // compile while binding the wrong button.
    super(bindingComponent, bindingViews, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3],
        (LinearLayout) bindings[5], (TextView) bindings[1], (AppCompatButton) bindings[6],
        (AppCompatButton) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }



  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.static_header, 1);
    sViewsWithIds.put(R.id.lin_lay_button, 2);
    sViewsWithIds.put(R.id.linLaytakephoto, 3);
    sViewsWithIds.put(R.id.txtVwtakephoto, 4);
    sViewsWithIds.put(R.id.linLayupload, 5);
    sViewsWithIds.put(R.id.txtVwUpload, 6);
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

  /**
   * Accepts any variableId, ignores the value and returns true.
   */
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
