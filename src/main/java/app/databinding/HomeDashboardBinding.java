/*
 * Binds a layout rooted in a CoordinatorLayout to eleven id-mapped views plus four included
 * layouts, whose own bindings go to the MainScreenBindingBase constructor and are registered as
 * children. The static block records which container view holds each include and which slot
 * receives its binding, and mapBindings() fills a 19-slot array from that. invalidateAll() and
 * executeBindings() pass through to all four child bindings, and hasPendingBindings() also
 * consults them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rentalio.msvgolive.R;

public class HomeDashboardBinding extends MainScreenBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIndexes;

    public long mDirtyFlags = -1;

    static {
        // The size 19 matches the slot count given to mapBindings(): slot 0 for the root, 1 to 3
        // for the include containers, 4 to 7 for included bindings and 8 to 18 for id-mapped
        // views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);

        sIncludes = includedLayouts;
        // The container in slot 1 holds two includes whose bindings go to slots 5 and 6; the three
        // arrays line up by position, so view_top_video pairs with slot 5 and
        // R.layout.view_top_video.
        includedLayouts.setIncludes(1, new String[]{"view_top_video", "quick_access"}, new int[]{5, 6}, new int[]{R.layout.view_top_video, R.layout.quick_access});
        includedLayouts.setIncludes(2, new String[]{"view_free_trial_days_tracker"}, new int[]{4}, new int[]{R.layout.view_free_trial_days_tracker});
        includedLayouts.setIncludes(3, new String[]{"view_home_page_grades"}, new int[]{7}, new int[]{R.layout.view_home_page_grades});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.nestedScrollView, 8);
        viewIndexes.put(R.id.calendarDivider, 9);
        viewIndexes.put(R.id.banner_container, 10);
        viewIndexes.put(R.id.payment_banners, 11);
        viewIndexes.put(R.id.tab_indicator, 12);
        viewIndexes.put(R.id.banner_divider, 13);
        viewIndexes.put(R.id.tutor_banner_container, 14);
        viewIndexes.put(R.id.mentorList, 15);
        viewIndexes.put(R.id.recyclerLatestSubjectContinueLearning, 16);
        viewIndexes.put(R.id.recyclerSubjectContinueLearning, 17);
        viewIndexes.put(R.id.fabExtendedChat, 18);
    }
    public HomeDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() stores each included layout's binding object, not its root view, in slots
        // 4 to 7, which is why the constructor casts those slots to binding classes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, viewIndexes));
    }

    private HomeDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (RelativeLayout) bindings[10], (View) bindings[13], (View) bindings[9], (ExtendedFloatingActionButton) bindings[18], (ListBindingBase2) bindings[7], (FreeTrialDaysBinding) bindings[4], (LayoutBindingBase) bindings[5], (RecyclerView) bindings[15], (NestedScrollView) bindings[8], (ViewPager) bindings[11], (BaseRecyclerBinding) bindings[6], (RecyclerView) bindings[16], (RecyclerView) bindings[17], (RelativeLayout) bindings[2], (TabLayout) bindings[12], (LinearLayout) bindings[14]);
        // Included layouts are linked back to this binding as their container
        ViewDataBinding binding = this.headerSearch;
        // The null check covers an include that mapBindings() did not find; once registered, the
        // child's rebind requests go through this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = this.emptyState;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        ViewDataBinding binding2 = this.progressOverlay;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ViewDataBinding binding3 = this.tabContent;
        if (binding3 != null) {
            setContainedBinding(binding3);
        }
        this.layoutSecondary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must come after the four child fields are set, since invalidateAll() calls each of them
        // without a null check.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The children run outside the lock, so their own bindings never execute while this
        // object's monitor is held.
        executeBindingsOn(emptyState);
        executeBindingsOn(progressOverlay);
        executeBindingsOn(tabContent);
        executeBindingsOn(headerSearch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0; the result is then true if any included
        // binding still has work, for example after only a child was invalidated.
        return this.emptyState.hasPendingBindings() || this.progressOverlay.hasPendingBindings() || this.tabContent.hasPendingBindings() || this.headerSearch.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() return true at once; executeBindings()
            // resets the 16 to 0.
            this.mDirtyFlags = 16;
        }
        this.emptyState.invalidateAll();
        this.progressOverlay.invalidateAll();
        this.tabContent.invalidateAll();
        this.headerSearch.invalidateAll();
        // Called last, so one scheduled rebind covers this binding and the children just
        // invalidated.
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
