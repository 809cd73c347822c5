/*
 * Binds an input form with a NestedScrollView root and six views found by id: a MaterialCardView,
 * an AppCompatEditText, a check box, a MaterialButton and two AppCompatTextViews. The public
 * constructor builds a 7-slot array from the static id table. The private one passes the views to
 * the superclass, clears the root's tag, registers itself on the root and marks itself dirty. No
 * variables or observed fields exist, so executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class SubscribeBinding extends FormInputBinding  {

    /**
     * Slots run from 1 to 6, with slot 0 left for the root; six entries give the size 7 below.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mobileCardView, 1);
        viewsWithIds.put(R.id.edtMobileNumber, 2);
        viewsWithIds.put(R.id.textError, 3);
        viewsWithIds.put(R.id.cbWhatsAppEnable, 4);
        viewsWithIds.put(R.id.btnSubscribeNow, 5);
        viewsWithIds.put(R.id.tvNoThanks, 6);
    }

    public SubscribeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }
    private SubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views in its own order, starting with the button in slot 5 and
        // the check box in slot 4. Slots 3 and 6 share the type AppCompatTextView, so swapping
        // them would compile and run but fill the two fields the other way round.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (AppCompatCheckBox) bindings[4]
                , (AppCompatEditText) bindings[2]
                , (MaterialCardView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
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
