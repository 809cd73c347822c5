/*
 * Binds the home page layout, which pulls in four other layouts as included bindings inside three
 * containers and maps eleven more views by id. The constructor hands every slot to the base class,
 * links each non-null included binding to this one, then calls invalidateAll(). invalidateAll(),
 * executeBindings() and hasPendingBindings() each act first on this binding's dirtyFlags under its
 * monitor, then on the same four included bindings. Marking, running and checking work therefore
 * reach the includes as one unit. No variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class HomePageBinding extends MainScreenBindingBase {

    /**
     * Tells mapBindings which container slot holds which include, giving each include's layout
     * name, target slot and layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 19 is the highest slot, 18 (fabExtendedChat), plus one. Slots 1, 2 and 3 are the
        // containers given as the first argument of each setIncludes() call. Slots 4–7 are the four
        // includes, and viewIds uses 8–18, so no slot is shared.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // This container holds two includes, so its name, slot and layout arrays each have two
        // entries at matching positions.
        includedLayouts.setIncludes(1,
                new String[]{"view_top_video", "quick_access"},
                new int[]{5, 6},
                new int[]{R.layout.view_top_video, R.layout.quick_access});
        includedLayouts.setIncludes(2,
                new String[]{"view_free_trial_days_tracker"},
                new int[]{4},
                new int[]{R.layout.view_free_trial_days_tracker});
        includedLayouts.setIncludes(3,
                new String[]{"view_home_page_grades"},
                new int[]{7},
                new int[]{R.layout.view_home_page_grades});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nestedScrollView, 8);
        viewIds.put(R.id.calendarDivider, 9);
        viewIds.put(R.id.banner_container, 10);
        viewIds.put(R.id.payment_banners, 11);
        viewIds.put(R.id.tab_indicator, 12);
        viewIds.put(R.id.banner_divider, 13);
        viewIds.put(R.id.tutor_banner_container, 14);
        viewIds.put(R.id.mentorList, 15);
        viewIds.put(R.id.recyclerLatestSubjectContinueLearning, 16);
        viewIds.put(R.id.recyclerSubjectContinueLearning, 17);
        viewIds.put(R.id.fabExtendedChat, 18);
    }
    /**
     * Holds only this binding's own pending bits; each included binding keeps its own flags.
     */
    public long dirtyFlags = -1;

    public HomePageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the include slots with their bindings and the id slots with views;
        // anything it cannot find stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    private HomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, and invalidateAll() stores 16 = 1 << 4, the first bit above those four.
        // Slots 4–7 are cast to binding types rather than views.
        super(bindingComponent, root, 4
                , (android.widget.RelativeLayout) bindings[10], (android.view.View) bindings[13]
                , (android.view.View) bindings[9], (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[18]
                , (app.databinding.ListBindingBase2) bindings[7], (app.databinding.FreeTrialDaysBinding) bindings[4]
                , (app.databinding.LayoutBindingBase) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[8], (androidx.viewpager.widget.ViewPager) bindings[11]
                , (app.databinding.BaseRecyclerBinding) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17], (android.widget.RelativeLayout) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[12], (android.widget.LinearLayout) bindings[14]
        );
        // Each included binding is linked to this one only if its slot was filled.
        if (this.emptyState != null) {
            setContainedBinding(emptyState);
        }
        if (this.headerSearch != null) {
            setContainedBinding(headerSearch);
        }
        if (this.progressOverlay != null) {
            setContainedBinding(progressOverlay);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        if (this.tabContent != null) {
            setContainedBinding(tabContent);
        }
        // Like the containers in slots 0, 1 and 3 above, this view's tag is set to null.
        this.layoutSecondary.setTag(null);
        // Stored under R.id.dataBinding so the binding can be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // These run after this binding's flag is cleared and outside the lock, so each include
        // updates itself while this binding's monitor is released.
        executeBindingsOn(headerSearch);
        executeBindingsOn(progressOverlay);
        executeBindingsOn(tabContent);
        executeBindingsOn(emptyState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include that reports pending work. Each of the four is
        // called directly, so all four must exist here.
        if (headerSearch.hasPendingBindings()) {
            return true;
        }
        if (progressOverlay.hasPendingBindings()) {
            return true;
        }
        if (tabContent.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assignment replaces any earlier bits rather than adding to them. hasPendingBindings() only
                    // tests for nonzero, so the single bit is enough.
                    dirtyFlags = 16;
        }
        // Each include is marked dirty before requestRebind(), so the scheduled pass finds work in
        // all of them.
        headerSearch.invalidateAll();
        progressOverlay.invalidateAll();
        tabContent.invalidateAll();
        emptyState.invalidateAll();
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
