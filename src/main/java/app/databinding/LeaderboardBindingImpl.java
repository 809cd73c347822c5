/*
 * Binds a leaderboard screen whose CoordinatorLayout root holds 32 views with ids, from the
 * toolbar and tabs to a list, a progress bar and a GIF view. The public constructor maps the tree
 * once into a 33-slot array. The private one casts each slot and passes it to
 * CollapsingTabBinding, then tags the root with this binding and marks it dirty. After that, the
 * dirty flag, guarded by this object's lock, is the only state these methods read or change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LeaderboardBindingImpl extends CollapsingTabBinding {
  /**
   * Each view id maps to its slot in the mapped array, numbered 1 to 32. Slot 0 stays for the
   * root, which needs no entry here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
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

  // dirty flag
  public long mDirtyFlags = -1L;

  public LeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is the 32 views with ids plus the root; null means the layout has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
  }

  private LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The first is slot 4, the
    // collapsing toolbar, and the root from slot 0 comes 18th, so a reordered superclass
    // constructor must be matched here cast by cast.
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
    // Resets the plain tag of coordinatorLayout. The binding is stored next under the separate
    // R.id.dataBinding key, which this call does not touch.
    this.coordinatorLayout.setTag(null);
    root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
    // Runs after every view is passed on and the root is tagged, so the rebind it schedules sees a
    // complete binding.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Uses the same monitor as hasPendingBindings() and invalidateAll(), so a reset here cannot
    // interleave with a read or a set of the flag on another thread.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1 that stands until
      // invalidateAll() sets 1.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Called outside the lock and after the flag is set, so the pass it schedules finds work
    // pending.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, since the superclass got a local field count of 0, so no change
    // notification ever marks this binding dirty.
    return false;
  }
}
