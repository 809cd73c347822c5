/*
 * Holds the views for a MaterialCardView root that contains a RelativeLayout and a text view, with
 * no bound variables. The constructor resolves the views with mapBindings and hands them to the
 * superclass in text, container, card order. It then tags the root with this binding and marks it
 * dirty. The rebind cycle only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class ButtonCardBinding extends TextCardBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mainContainer goes to slot 1 and btnText to slot 2. Slot 0 is the card root, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.btnText, 2);
    }

    public long dirtyFlags = -1L;
    public ButtonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ButtonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Clears the card's own tag once it has been located. cardView is not declared here, so it
        // is read from the superclass after super has run.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
