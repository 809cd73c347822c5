/*
 * Binds a search screen with no variables, with a search field, recent searches, a result pager
 * with tabs, a progress bar and a no-result area. The public constructor gathers 24 slots from the
 * root through the id table. The private one casts slots 1 to 23 into the superclass constructor,
 * passes null for one parameter that has no view here, and only clears the tag of the root
 * RelativeLayout at slot 0. The rebind methods just set, clear and check a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.rentalio.msvgolive.R;

public class SearchActivityBinding extends ProfileScreenBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, becomes 1 in the constructor's invalidateAll, and drops to 0 when
   * executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 24, null, sViewsWithIds));
  }

  private SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Parameters are positional and many share a type, so each index must match the id table. For
    // example, slot 5 (R.id.edtSearch) is the only AppCompatEditText, slot 15 (R.id.pager) is a
    // ViewPager and slot 19 (R.id.pager2) a ViewPager2. The null comes right after slot 13
    // (R.id.res_container), so the superclass receives no view for that parameter.
    super(bindingComponent, bindingViews, 0, (AppCompatTextView) bindings[16], (AppBarLayout) bindings[14],
        (AppCompatTextView) bindings[18], (AppCompatEditText) bindings[5], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[22], (AppCompatTextView) bindings[6],
        (MaterialCardView) bindings[3], (MaterialCardView) bindings[1], (AppCompatTextView) bindings[23],
        (ViewPager) bindings[15], (ViewPager2) bindings[19], (AppCompatTextView) bindings[10],
        (RecyclerView) bindings[11], (CoordinatorLayout) bindings[13], null,
        (RelativeLayout) bindings[21], (RelativeLayout) bindings[9], (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[12], (AppCompatImageView) bindings[8], (ProgressBar) bindings[20],
        (TabLayout) bindings[17]);
    ((RelativeLayout) bindings[0]).setTag(null);
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }


  static {
    // Slot 0 is absent from the table; bindings[0] is cast as the root RelativeLayout instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mcvHeader, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.mcvEdtSearch, 3);
    sViewsWithIds.put(R.id.rlSearch, 4);
    sViewsWithIds.put(R.id.edtSearch, 5);
    sViewsWithIds.put(R.id.ivSearch, 6);
    sViewsWithIds.put(R.id.imgCancelSearch, 7);
    sViewsWithIds.put(R.id.search_mic, 8);
    sViewsWithIds.put(R.id.rlRecentSearch, 9);
    sViewsWithIds.put(R.id.recentSearchItemText, 10);
    sViewsWithIds.put(R.id.recentSearchRecyclerView, 11);
    sViewsWithIds.put(R.id.rlSearchResultView, 12);
    sViewsWithIds.put(R.id.res_container, 13);
    sViewsWithIds.put(R.id.collapsing_toolbar_appbarlayout, 14);
    sViewsWithIds.put(R.id.pager, 15);
    sViewsWithIds.put(R.id.FilterByContentTypeText, 16);
    sViewsWithIds.put(R.id.tabLayout, 17);
    sViewsWithIds.put(R.id.countResultFoundText, 18);
    sViewsWithIds.put(R.id.pager2, 19);
    sViewsWithIds.put(R.id.search_progress, 20);
    sViewsWithIds.put(R.id.rlNoResultFound, 21);
    sViewsWithIds.put(R.id.ivNoResult, 22);
    sViewsWithIds.put(R.id.noResultFoundText, 23);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
