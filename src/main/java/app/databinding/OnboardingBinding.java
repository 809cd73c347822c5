/*
 * Binding for a layout of one image, two text views and five Guidelines, with no binding
 * expressions. The public constructor maps the view tree into a 9-slot array. The private one
 * casts the slots for the superclass, clears the root's tag, registers the binding on the root and
 * schedules a first rebind. From then on, mDirtyFlags under the instance lock is the only state
 * shared by the invalidate, execute and pending checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class OnboardingBinding extends ButtonLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 8 hold the mapped views and slot 0 the root, hence the count of 9 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgWalkThrough, 1);
        sViewsWithIds.put(R.id.tvTextHeading, 2);
        sViewsWithIds.put(R.id.tvTextDesc, 3);
        sViewsWithIds.put(R.id.guideLineSixty, 4);
        sViewsWithIds.put(R.id.guideLineImage, 5);
        sViewsWithIds.put(R.id.guideLineTop, 6);
        sViewsWithIds.put(R.id.guideLineStart, 7);
        sViewsWithIds.put(R.id.guideLineEnd, 8);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the id names alphabetically: guideLineEnd (slot 8) first, then
        // guideLineImage, guideLineSixty, guideLineStart and guideLineTop, then the image and the
        // two text views.
        super(bindingComponent, root, 0, (Guideline) bindings[8],
                (Guideline) bindings[5],
                (Guideline) bindings[4],
                (Guideline) bindings[7],
                (Guideline) bindings[6],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag under R.id.dataBinding for later lookup.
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
            // Value 1 marks pending; executeBindings sets it back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id and stores nothing.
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
