/*
 * Binds a topic detail screen with no variables, built on a coordinator layout with a collapsing
 * app bar, a back control, a topic title, tabs, a ViewPager2 pager and several floating buttons.
 * Twelve ids map to slots 1 to 12 and the coordinator root takes slot 0. The private constructor
 * casts each slot to its widget type and passes it to the superclass, and binding passes only
 * clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rentalio.msvgolive.R;

public class TopicDetailBinding2 extends HomeTabsBinding {

    /**
     * Each id's value is the index mapBindings uses for that view.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.collapsing_toolbar_appbarlayout, 1);
        sViewIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewIds.put(R.id.imgBack, 3);
        sViewIds.put(R.id.tvTopicName, 4);
        sViewIds.put(R.id.view, 5);
        sViewIds.put(R.id.bg_overlay, 6);
        sViewIds.put(R.id.tabLayout, 7);
        sViewIds.put(R.id.pager2, 8);
        sViewIds.put(R.id.fabGoBack, 9);
        sViewIds.put(R.id.fabFav, 10);
        sViewIds.put(R.id.fabadd, 11);
        sViewIds.put(R.id.fab_topic_video, 12);
    }

    public long mDirtyFlags = -1L;

    public TopicDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private TopicDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order. bindings[6], the overlay view, comes
        // first, and bindings[0], the coordinator root, is tenth. Pairing a cast with the wrong
        // slot throws ClassCastException whenever the two view types differ.
        super(bindingComponent, root, 0, (View) bindings[6], (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (ImageView) bindings[10], (ImageView) bindings[9], (ExtendedFloatingActionButton) bindings[12], (ImageView) bindings[11], (AppCompatTextView) bindings[3], (ViewPager2) bindings[8], (CoordinatorLayout) bindings[0], (TabLayout) bindings[7], (AppCompatTextView) bindings[4], (View) bindings[5]);
        // Clears the tag that mapBindings used to find the coordinator root.
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no local fields, so the value 1 alone marks a full rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
