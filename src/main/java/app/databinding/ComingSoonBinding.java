/*
 * Binds a coming-soon layout that has no variables. The public constructor has the data binding
 * library collect five views from the root into slots using the static id-to-slot table, and the
 * private one casts those slots into the superclass constructor. Rebinding only tracks a dirty
 * flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ComingSoonBinding extends ConstraintBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), then the constructor's invalidateAll replaces it with 1; any
   * nonzero value means bindings are pending.
   */
  public long mDirtyFlags = -1L;

  public ComingSoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 5, null, sViewsWithIds));
  }

  private ComingSoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Slot 0 is not in sViewsWithIds and is cast as the root ConstraintLayout; slots 1 to 4 follow
    // the table, e.g. R.id.tvComingSoon maps to 4 and becomes the AppCompatTextView argument.
    super(bindingComponent, bindingViews, 0,
        (ConstraintLayout) bindings[0], (Guideline) bindings[2], (Guideline) bindings[3],
        (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4]);
    textBox.setTag(null);
    // Tagging the root with this binding lets the library hand back this same object when asked
    // for the binding of that view.
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.guideLine, 2);
    sViewsWithIds.put(R.id.guideLineBottom, 3);
    sViewsWithIds.put(R.id.tvComingSoon, 4);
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
   * No variable is read; true is returned for any variableId.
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
