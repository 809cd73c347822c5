/*
 * Binds a scrollable list screen. mapBindings fills a ten-slot array with a NestedScrollView root,
 * a RelativeLayout, one included layout and seven id-mapped views. The private constructor passes
 * them to AbstractScrollContentBinding and registers the included binding as a contained child.
 * The flag methods treat this binding and the child as one unit: invalidating, checking and
 * executing each reach the child after the own flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class QuestionListBinding3 extends AbstractScrollContentBinding {

    /**
     * Ten entries, matching the slot count given to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        // The include inside slot 1 is inflated from view_coming_soon and placed in slot 2, which
        // is why slot 2 is later cast to ConstraintBinding.
        includedLayouts.setIncludes(1, new String[]{"view_coming_soon"},
            new int[]{2}, new int[]{R.layout.view_coming_soon});
        viewIndexMap = new android.util.SparseIntArray();
        // Mapped ids fill slots 3 to 9, after the root, the RelativeLayout and the include.
        viewIndexMap.put(R.id.llContent, 3);
        viewIndexMap.put(R.id.solution_count, 4);
        viewIndexMap.put(R.id.tvHeader, 5);
        viewIndexMap.put(R.id.tv_pageno, 6);
        viewIndexMap.put(R.id.rv_pageno, 7);
        viewIndexMap.put(R.id.progress, 8);
        viewIndexMap.put(R.id.rv_questions, 9);
    }

    public long dirtyFlags = -1L;

    public QuestionListBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }

    private QuestionListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the local field count. Arguments follow the superclass order rather than slot
        // order: slot 3 (llContent) is passed first, and slot 0, the NestedScrollView root,
        // second.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) views[3]
                , (androidx.core.widget.NestedScrollView) views[0]
                , (ConstraintBinding) views[2]
                , (android.widget.ProgressBar) views[8]
                , (androidx.recyclerview.widget.RecyclerView) views[7]
                , (androidx.recyclerview.widget.RecyclerView) views[9]
                , (android.widget.TextView) views[4]
                , (android.widget.TextView) views[5]
                , (android.widget.TextView) views[6]
        );
        ((RelativeLayout) views[1]).setTag(null);
        // Clears the layout tag on the view held in scrollView as well.
        this.scrollView.setTag(null);
        // link the included layout back to this binding
        ViewDataBinding binding = this.emptyBinding;
        if (binding != null) {
            // Makes the included binding report to this one, so its rebind requests go through the
            // parent.
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is 1 shifted left by the local field count of 1, the bit above bit 0.
                dirtyFlags = 0x2L;
        }
        // The child is marked dirty too, before the single rebind request.
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending when the included binding has work, even with this binding's own
        // flag at 0.
        if (emptyBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flag is cleared.
        executeBindingsOn(emptyBinding);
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
