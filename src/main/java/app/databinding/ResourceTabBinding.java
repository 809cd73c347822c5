/*
 * Binds a tab item: a MaterialCardView root holding llTab, img_res and res_name, which mapBindings
 * gathers into four slots. The private constructor hands them to ItemBaseBinding, whose matching
 * overload keeps only the LinearLayout and the card. The card is then read back from second so its
 * tag can be cleared before the binding registers itself on the root. The rest of the class only
 * tracks mDirtyFlags.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

@SuppressLint("UnknownNullness")
public class ResourceTabBinding extends ItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTab, 1);
    sViewsWithIds.put(R.id.img_res, 2);
    sViewsWithIds.put(R.id.res_name, 3);
  }

  public long mDirtyFlags = -1L;

  public ResourceTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ResourceTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: slots 2, 1, 0 and 3 match the (imgDownload, layPlayType, matchHeader, menuArrow)
    // overload. That overload sets first to slot 1 (llTab) and second to slot 0 (the root card),
    // so the cast on the next line clears the root's tag.
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[2], (LinearLayout) bindings[1], (MaterialCardView) bindings[0], (AppCompatTextView) bindings[3] );
    ((MaterialCardView) this.second).setTag(null);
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
