/*
 * Base for a main screen binding. It gathers a root layout, a floating action button, three
 * RecyclerViews, a scroll view, a ViewPager with a TabLayout and several nested bindings into
 * final public fields. The subclass constructor resolves every view and passes them in one order.
 * Each field is assigned once here from its matching parameter, so screen code reads the widgets
 * directly instead of looking them up.
 */
package app.databinding;

import android.view.View;

public abstract class MainScreenBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout layoutRoot;
    public final android.view.View viewDivider;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAction;
    /**
     * headerSearch, emptyState, progressOverlay and tabContent hold other binding objects rather
     * than views.
     */
    public final ListBindingBase2 headerSearch;
    public final FreeTrialDaysBinding emptyState;
    public final LayoutBindingBase progressOverlay;
    public final androidx.recyclerview.widget.RecyclerView recyclerMain;
    public final androidx.core.widget.NestedScrollView scrollContent;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final BaseRecyclerBinding tabContent;
    public final androidx.recyclerview.widget.RecyclerView recyclerA;
    public final androidx.recyclerview.widget.RecyclerView recyclerB;
    public final android.widget.RelativeLayout layoutSecondary;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.LinearLayout layoutExtra;
    /**
     * recyclerMain, recyclerA and recyclerB share a type, as do the two RelativeLayouts. A
     * reordered argument list would still compile but would wire the wrong widget.
     */
    public MainScreenBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout layoutRoot
        , android.view.View viewDivider
        , android.view.View viewFab
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAction
        , ListBindingBase2 headerSearch
        , FreeTrialDaysBinding emptyState
        , LayoutBindingBase progressOverlay
        , androidx.recyclerview.widget.RecyclerView recyclerMain
        , androidx.core.widget.NestedScrollView scrollContent
        , androidx.viewpager.widget.ViewPager viewPager
        , BaseRecyclerBinding tabContent
        , androidx.recyclerview.widget.RecyclerView recyclerA
        , androidx.recyclerview.widget.RecyclerView recyclerB
        , android.widget.RelativeLayout layoutSecondary
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.LinearLayout layoutExtra
        ) {
        // Passes localFieldCount on so the library sizes its observer slots before any field is
        // set.
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.viewDivider = viewDivider;
        this.fabAction = fabAction;
        this.headerSearch = headerSearch;
        this.emptyState = emptyState;
        this.progressOverlay = progressOverlay;
        this.recyclerMain = recyclerMain;
        this.scrollContent = scrollContent;
        this.viewPager = viewPager;
        this.tabContent = tabContent;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.layoutSecondary = layoutSecondary;
        this.tabLayout = tabLayout;
        this.layoutExtra = layoutExtra;
    }
}
