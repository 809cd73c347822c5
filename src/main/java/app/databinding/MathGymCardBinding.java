/*
 * Binds a card layout with an icon, a description, an illustration and an inner card, and hands
 * the views it finds by id to CardBaseBinding. The public constructor gets the views from
 * ViewDataBinding.mapBindings. The private one casts and passes them, clears the outer card's tag
 * and registers the binding on the root. No variables are bound; dirtyFlags is 1 after
 * construction and 0 after executeBindings(), and it is always changed under this object's
 * monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class MathGymCardBinding extends CardBaseBinding {

    /**
     * Five id-to-slot entries, filled once by the static block. Slot 0, the outer
     * MaterialCardView, has no entry.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    public MathGymCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in VIEW_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private MathGymCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position, not by slot: bindings[4], the view mapped from
        // imgIllustration, is the first view argument, and bindings[1] is the third.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[5],
                (AppCompatTextView) bindings[3]);
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero, after which hasPendingBindings() reports false.
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX.put(R.id.llMainMathGym, 1);
        VIEW_INDEX.put(R.id.imgMathGymIcon, 2);
        VIEW_INDEX.put(R.id.textDesc, 3);
        VIEW_INDEX.put(R.id.imgIllustration, 4);
        VIEW_INDEX.put(R.id.mcvEnterMathGym, 5);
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
