/*
 * Binds a LinearLayout row with two text views that have ids, passing both to TextPairBinding
 * along with a trailing int of 0. The binding holds no variables, so its state is one dirty flag,
 * set on construction and cleared by each binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class OptionItemBindingImpl extends TextPairBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These take slots 1 and 2 of the three-slot array; slot 0 is the LinearLayout.
    sViewsWithIds.put(R.id.optionNumber, 1);
    sViewsWithIds.put(R.id.optionText, 2);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The second 0, after the two text views, is a superclass argument of its own, separate from
    // the local field count of 0 right after root.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , 0
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
