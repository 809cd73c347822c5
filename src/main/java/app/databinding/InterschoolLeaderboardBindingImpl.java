/*
 * Wires a layout of 33 view slots to the CollapsingTabBinding base. The public constructor has
 * mapBindings collect the root and 32 id-mapped views into an array, and the private constructor
 * casts each slot and passes the views to the base in its parameter order. After the base is
 * built, the root's tag is cleared, the binding is attached to the root, and invalidateAll
 * schedules the first rebind. mDirtyFlags is the only binding state and is guarded by this
 * object's monitor; executeBindings only clears it, so no layout variable or observed field
 * changes any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class InterschoolLeaderboardBindingImpl extends CollapsingTabBinding  {

    /**
     * Gives each view id its index in the bindings array, from 1 to 32; index 0 holds the root
     * CoordinatorLayout, which is not found through this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.tv_play1, 1);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.img_interschool_back, 2);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.parentAppbar, 3);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ll_upper, 5);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.img_liga, 6);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.logo, 7);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.interschool_logo, 8);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ll_no_played, 9);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.total_player, 10);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.highest_score, 11);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.guest_user_msg, 12);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ll_upper1, 13);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.logo_liga, 14);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.sample_video_container, 15);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_click_video, 16);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_arrow, 17);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.video_holder, 18);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.school_name, 19);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rank_value, 20);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ll_registeredUser, 21);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.highest_scorer_name, 22);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.score_value, 23);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.tv_play, 24);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.interschool_tablayout, 25);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rv_leaderboard, 26);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.rvLeaderboardProgressbar, 27);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.loader_container, 28);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.loginGif, 29);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.img_share_btn, 30);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwInternetMesg, 31);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwInternetMesgOn, 32);
    }

    public InterschoolLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count, 33, stays one above the highest index in sViewsWithIds, 32, so every
        // mapped index and the root at 0 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    // The views are looked up once here so they can be passed on to the base constructor
    private InterschoolLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameters, not the slot numbers: the
        // CollapsingToolbarLayout at slot 4 is passed first and the root at slot 0 is passed
        // eighteenth.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[28]
            , (pl.droidsonroids.gif.GifImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[18]
            );
        // coordinatorLayout is a CollapsingTabBinding field read only after super returns; its tag is
        // cleared before this binding is stored on root.
        coordinatorLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, after the root's tag has been
        // cleared, so it can be fetched back from that view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Placed last, so the first rebind is requested only once every view is wired and the
        // binding is registered on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 sets the single dirty bit; because the field starts at all ones, the
                // call from the constructor narrows it from -1 to 1.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the rebind request is made without holding
        // this object's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers take, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: no expressions are evaluated, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value and returns true without storing either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
