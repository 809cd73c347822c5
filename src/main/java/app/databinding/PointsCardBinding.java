/*
 * Binding for a card layout whose root is a MaterialCardView, with ten id-mapped children and no
 * binding expressions. mapBindings fills an 11-slot array, and the private constructor casts the
 * slots for PointsCardBaseBinding, which keeps the root card. The constructor then clears that
 * card's tag, registers the binding and marks it dirty. Later calls only set, clear or test
 * mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class PointsCardBinding extends PointsCardBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 10; slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTrophy, 1);
        sViewsWithIds.put(R.id.tvYourMsvgoPoints, 2);
        sViewsWithIds.put(R.id.tvPoints, 3);
        sViewsWithIds.put(R.id.cardViewLevel, 4);
        sViewsWithIds.put(R.id.tvLevel, 5);
        sViewsWithIds.put(R.id.tvNextUp, 6);
        sViewsWithIds.put(R.id.cardViewProgress, 7);
        sViewsWithIds.put(R.id.tvProgress, 8);
        sViewsWithIds.put(R.id.tvLearnMoreAbout, 9);
        sViewsWithIds.put(R.id.icon_question, 10);
    }

    public long mDirtyFlags = -1L;

    public PointsCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PointsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as root1 so that it becomes rootCard; the other slots follow
        // the alphabetical order of their id names.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[4],
                (MaterialCardView) bindings[7],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[1],
                (MaterialCardView) bindings[0],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2]);
        // Clears the root's mapping tag through the stored root card, so this line must follow the
        // super call that assigns rootCard.
        this.rootCard.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; the layout has no binding expressions to execute.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns whether any binding expressions are dirty, requiring a rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;

        }
    }

    /**
     * Marks current bindings as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks pending until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id without storing it.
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
