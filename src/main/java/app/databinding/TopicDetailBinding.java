/*
 * Binds a topic detail layout with a CoordinatorLayout root and twelve id-tagged views to
 * HomeTabsBinding. The twelve views are an app bar, a collapsing toolbar, a back control, a topic
 * name, an overlay, tabs, a ViewPager2 and floating buttons. mapBindings fills a 13-slot array
 * from viewIdMap, and the private constructor passes the slots to the base in its parameter order,
 * including the root itself. dirtyFlags is the only state kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class TopicDetailBinding extends HomeTabsBinding {
  /**
   * Slot 0 is the CoordinatorLayout root. Slots 1 to 12 run from the app bar layout to the topic
   * video button.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.rentalio.msvgolive.R.id.collapsing_toolbar_appbarlayout, 1);
      viewIdMap.put(com.rentalio.msvgolive.R.id.collapsing_toolbar_layout, 2);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imgBack, 3);
      viewIdMap.put(com.rentalio.msvgolive.R.id.tvTopicName, 4);
      viewIdMap.put(com.rentalio.msvgolive.R.id.view, 5);
      viewIdMap.put(com.rentalio.msvgolive.R.id.bg_overlay, 6);
      viewIdMap.put(com.rentalio.msvgolive.R.id.tabLayout, 7);
      viewIdMap.put(com.rentalio.msvgolive.R.id.pager2, 8);
      viewIdMap.put(com.rentalio.msvgolive.R.id.fabGoBack, 9);
      viewIdMap.put(com.rentalio.msvgolive.R.id.fabFav, 10);
      viewIdMap.put(com.rentalio.msvgolive.R.id.fabadd, 11);
      viewIdMap.put(com.rentalio.msvgolive.R.id.fab_topic_video, 12);
    }

  public long dirtyFlags = -1;

  public TopicDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // The size 13 is the twelve mapped ids plus the root.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 13, null, viewIdMap));
  }

  private TopicDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // Slot 0 is passed to the base as a field and also has its tag cleared below, so the root is
      // both a base field and the tagged root. Worked mapping: slot 6 (bg_overlay) goes first,
      // slot 12 (fab_topic_video) must be an ExtendedFloatingActionButton, and slot 8 must be a
      // ViewPager2. Each cast throws if the found view differs.
      super(_bindingComponent, root, 0
      , (View) bindings[6]
      , (AppBarLayout) bindings[1]
      , (CollapsingToolbarLayout) bindings[2]
      , (ImageView) bindings[10]
      , (ImageView) bindings[9]
      , (ExtendedFloatingActionButton) bindings[12]
      , (ImageView) bindings[11]
      , (AppCompatTextView) bindings[3]
      , (ViewPager2) bindings[8]
      , (CoordinatorLayout) bindings[0]
      , (TabLayout) bindings[7]
      , (AppCompatTextView) bindings[4]
      , (View) bindings[5]
      );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      // Called only after the root holds this binding, so the first pass finds everything in
      // place.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      // Schedules a binding pass instead of running it immediately.
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this always returns false and never forces a rebind.
    return false;
  }
}
