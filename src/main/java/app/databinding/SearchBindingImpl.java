/*
 * Wires a layout of 24 view slots to the ProfileScreenBinding base. mapBindings gathers the root
 * and 23 id-mapped views into an array, and the private constructor casts each slot and passes the
 * views in the base's parameter order, with one argument given as null. Afterwards the root's tag
 * is cleared, the binding is attached to the root, and a first rebind is requested. One dirty-flag
 * word, guarded by this object's lock, records whether a rebind is pending; no variable or
 * observed field updates any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class SearchBindingImpl extends ProfileScreenBinding  {

    /**
     * Index map from view id to array slot, 1 through 23; the root RelativeLayout sits at slot 0
     * and is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.mcvHeader, 1);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rl_close, 2);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ivClose, 3);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.mcvEdtSearch, 4);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rlSearch, 5);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.edtSearch, 6);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.imgCancelSearch, 7);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ivSearch, 8);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rlRecentSearch, 9);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.recentSearchItemText, 10);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.recentSearchRecyclerView, 11);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rlSearchResultView, 12);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.res_container, 13);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.collapsing_toolbar_appbarlayout, 14);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.pager, 15);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.FilterByContentTypeText, 16);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.tabLayout, 17);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.countResultFoundText, 18);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.pager2, 19);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.search_progress, 20);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rlNoResultFound, 21);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ivNoResult, 22);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.noResultFoundText, 23);
    }

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 slots: the highest mapped index, 23, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    // The views are looked up once here so they can be passed on to the base constructor
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 is a CoordinatorLayout passed as an ordinary view, while the root at slot 0 is a
        // RelativeLayout and is not passed to the base at all. The base receives null for the
        // argument just before the ProgressBar, since no slot in this layout supplies it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , null
            , (android.widget.ProgressBar) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above, before this binding is stored under the
        // dataBinding id, where it can be looked up from the root view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Requests the first rebind only once the views are in place and the binding is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the lowest bit, replacing whatever value was there, including the
                // starting all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view, so a rebind does nothing else.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a change reported by an observed object never schedules a rebind.
        return false;
    }
}
