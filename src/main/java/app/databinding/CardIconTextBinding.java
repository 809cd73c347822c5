/*
 * Binds a layout rooted in a MaterialCardView to its icon_close, text_screen_tile and imgKoonzi
 * views and hands them to the ViewScreenHeaderBinding constructor. The public constructor collects
 * the views and the private one casts and tags them. invalidateAll() then marks the binding dirty
 * until executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class CardIconTextBinding extends ViewScreenHeaderBinding  {

    public static final SparseIntArray viewIndexes;

    /**
     * Starts with all bits set; the invalidateAll() call in the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.icon_close, 1);
        viewIndexes.put(R.id.text_screen_tile, 2);
        viewIndexes.put(R.id.imgKoonzi, 3);
    }
    public CardIconTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() returns a 4-slot array with the root in slot 0 and each viewIndexes id in
        // its listed slot, so imgKoonzi lands in slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private CardIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, which is why slot 3
        // comes second; a view of another class makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock that hasPendingBindings() reads, so that method reports false
            // until the next invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
