/*
 * Connects an explore-card layout to the fields of GuidelineCardBinding and tracks whether a bind
 * is pending. The public constructor uses ViewDataBinding.mapBindings with sViewsWithIds to
 * collect the views into a nine-slot array, and the private constructor hands those slots to the
 * superclass by index. mDirtyFlags is the only state. invalidateAll() sets it and calls
 * requestRebind(), executeBindings() clears it, and hasPendingBindings() reads it, each under a
 * lock on this. Nothing beyond these flags is bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

//Binds the views of an explore card
public class ExploreCardBinding extends GuidelineCardBinding {

    // IDs of views grouped together with their index in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_explore_header, 1);
        sViewsWithIds.put(R.id.mcvCardContainer, 2);
        sViewsWithIds.put(R.id.explore_card_container, 3);
        sViewsWithIds.put(R.id.rightMargin, 4);
        sViewsWithIds.put(R.id.text_explore_title, 5);
        sViewsWithIds.put(R.id.explore_topic_count, 6);
        sViewsWithIds.put(R.id.explore_quiz_count, 7);
        sViewsWithIds.put(R.id.explore_test_count, 8);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll() sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ExploreCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is the length of the array. It must exceed the highest index, 8, or
        // mapBindings has no slot for explore_test_count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ExploreCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6], (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5]);
        this.containerLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags to 0 is all a bind does here, and no view values are written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() runs after the flag is set, so hasPendingBindings() already reports true
        // for the bind it schedules.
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
