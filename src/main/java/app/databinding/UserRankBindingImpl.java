/*
 * Binds a MaterialCardView layout with two text views that have ids, passing the card and both
 * texts to CardTextBinding. After the root is tagged and the binding invalidated, only a dirty
 * flag changes, and binding passes just clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class UserRankBindingImpl extends CardTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.user_rank, 1);
    sViewsWithIds.put(R.id.rank_improve_msg, 2);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public UserRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the card at 0, user_rank at 1 and rank_improve_msg at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private UserRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The view at slot 2 is passed before the one at slot 1, matching the superclass parameter
    // order.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the plain tag on cardView; the keyed tag set on the next line is kept apart from it.
    this.cardView.setTag(null);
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
