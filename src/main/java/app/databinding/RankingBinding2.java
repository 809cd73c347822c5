/*
 * Binds the ranking screen with no variables: a back control, a title, a quick-access component
 * and a list, plus two included layouts, one for an unassigned rank and one for a top rank, each
 * with its own binding. The include table places both included bindings under the linear layout in
 * slot 1. The constructor registers them as children, and invalidation, pending checks and binding
 * passes all reach them as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.RankingFragmentQuickAccess;

public class RankingBinding2 extends RankingBinding {

    /**
     * Slot 1, the linear layout, includes layout_rank_not_assigned at slot 2 and
     * layout_top_rank_assigned at slot 3.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] { "layout_rank_not_assigned", "layout_top_rank_assigned" }, new int[] { 2, 3 }, new int[] { R.layout.layout_rank_not_assigned, R.layout.layout_top_rank_assigned });
        sViewIds = new SparseIntArray();
        // Plain ids take slots 4 to 7, after the root, the linear layout and the two included
        // layouts.
        sViewIds.put(R.id.imgBack, 4);
        sViewIds.put(R.id.page_title, 5);
        sViewIds.put(R.id.ranking_quick_access, 6);
        sViewIds.put(R.id.recyclerSubjectContinueLearning, 7);
    }

    public long mDirtyFlags = -1L;

    public RankingBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, the linear layout, the two included bindings and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    private RankingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one field slot for each included binding. Following
        // the include table, bindings[3] is the top-rank card and bindings[2] the not-assigned
        // card.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (RankCardBindingBase) bindings[3], (CardTextBinding) bindings[2], (RankingFragmentQuickAccess) bindings[6], (RecyclerView) bindings[7]);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Once both children are registered, their rebind requests go through this binding.
        this.setContainedBinding(this.rankingHeader);
        this.setContainedBinding(this.rankingList);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared first, and then each child runs its own pending pass.
        executeBindingsOn(rankingList);
        executeBindingsOn(rankingHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (rankingList.hasPendingBindings()) {
            return true;
        }
        if (rankingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The two local fields use bits 0 and 1, so invalidate-all takes bit 2, value 4.
            mDirtyFlags = 4;
        }
        // Both children are invalidated so that the next pass refreshes them as well.
        rankingList.invalidateAll();
        rankingHeader.invalidateAll();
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
