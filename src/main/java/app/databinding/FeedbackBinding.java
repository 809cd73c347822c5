/*
 * Binding for a layout that holds one included layout. The static tables tell mapBindings to place
 * the included layout's own binding in slot 1, which the constructor hands to the superclass and
 * then registers as a contained binding. Dirty-state calls fan out to that nested binding through
 * toolbar, so invalidating, executing or checking this binding also covers the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rentalio.msvgolive.R;

public class FeedbackBinding extends AbstractEditNoteBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 for the root, 1 for the include, 2 to 8 for the id-mapped views below.
        // setIncludes names the include found inside slot 0's view and places its binding at index
        // 1, paired with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"feedback_submit"}, new int[]{1}, new int[]{
                R.layout.feedback_submit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_container, 2);
        sViewsWithIds.put(R.id.edit_text_container, 3);
        sViewsWithIds.put(R.id.feedback_edit_text, 4);
        sViewsWithIds.put(R.id.up_vote, 5);
        sViewsWithIds.put(R.id.down_vote, 6);
        sViewsWithIds.put(R.id.btn_feedback_submit, 7);
        sViewsWithIds.put(R.id.text_maybe_later, 8);
    }

    public long mDirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount. Slot 1 holds a binding object rather than a view, so it is
        // cast to AbstractButtonBinding.
        super(bindingComponent, root, 1, (MaterialButton) bindings[7],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[2],
                (AppCompatEditText) bindings[4],
                (app.databinding.AbstractButtonBinding) bindings[1],
                (AppCompatTextView) bindings[8],
                (ImageView) bindings[5]);

        // Reads toolbar from the superclass after the super call; setContainedBinding links the
        // nested binding to this one as its container.
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags and executes the bindings of the included layout.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Clears its own flags first, then runs the included binding's pending work, so both are
        // current after one pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Returns whether this binding or the included layout has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's flags are clear; the answer then falls to the included
        // binding, checked outside the lock.
        return toolbar.hasPendingBindings();
    }

    /**
     * Marks current bindings and the included layout as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; any nonzero value counts as pending.
            mDirtyFlags = 2L;
        }
        // Invalidates the nested binding too, so its hasPendingBindings turns true and the next
        // executeBindingsOn runs it.
        toolbar.invalidateAll();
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
