/*
 * Binds a layout whose top view is a MaterialCardView holding one RecyclerView with an id. The
 * constructor maps the tree into a two-slot array, hands the list to RecyclerBinding2 and marks
 * the binding dirty. With no variables or observed fields, a binding pass only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class CountryListBindingImpl extends RecyclerBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The list lands at slot 1 of the mapped array; slot 0 is the card at the top of the layout.
    sViewsWithIds.put(R.id.recyclerViewCountry, 1);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public CountryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CountryListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , 0
        );
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is written to views here, so clearing the flag is the whole pass, and
        // hasPendingBindings() then reports false until invalidateAll() runs again.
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
