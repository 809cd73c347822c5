/*
 * Binds a card layout holding two text views. mapBindings fills three slots: the MaterialCardView
 * root at 0, and tvHeader and tvInfo at 1 and 2 as set in sViewsWithIds. The two text views go to
 * the TextPairBinding constructor along with one further argument. The root's tag is then cleared
 * and the binding is stored on the root. The remaining methods only track a single dirty flag,
 * since nothing is bound by expression.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

@SuppressLint("UnknownNullness")
public class HeaderInfoBinding extends TextPairBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHeader, 1);
    sViewsWithIds.put(R.id.tvInfo, 2);
  }

  /**
   * Non-zero from the start, so hasPendingBindings answers true before the first executeBindings,
   * and invalidateAll then narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public HeaderInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HeaderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], 1 );
    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
        // Any non-zero value counts as pending, including the initial -1L.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
