/*
 * Keeps the views of a screen with a collapsing app bar, tabs, a list and an empty-result area, so
 * code using the binding can reach them directly. The constructor hands the component, root and
 * count to ViewDataBinding and stores eighteen of its arguments as public final fields. The other
 * views it receives, such as the toolbar layout, tab layout, loader GIF and several text views,
 * are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class CollapsingTabBinding extends ViewDataBinding {

  /**
   * titleText and subtitleText take the second and fourth TextView arguments; headerText and
   * captionText, which come before them, are not stored.
   */
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView iconView;

  public final ImageView closeIcon;

  public final RelativeLayout headerLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

   public final RelativeLayout emptyLayout;

  public final TextView suggestionText;

  public final TextView filterText;

  public final TextView chipText;

  public final TextView searchHintText;

  public final TextView noResultText;

  public final TextView recentSearchText;

  public final TextView tabText;

  public final FrameLayout containerLayout;

  /**
   * Arguments are positional and many share a type (TextView, RelativeLayout, ImageView), so a
   * subclass that passes two same-typed views in swapped order still compiles but puts the wrong
   * view in a field. Only the stored arguments reach fields; collapsingToolbarLayout, tabLayout,
   * backIcon and the others are dropped after the call.
   */
  public CollapsingTabBinding(Object component, View bindingViews , int i,
  CollapsingToolbarLayout collapsingToolbarLayout, TextView  headerText , TextView titleText,
   TextView captionText  , TextView subtitleText, ImageView iconView
  ,  ImageView closeIcon, ImageView backIcon, TabLayout tabLayout,
      LinearLayout headerContent ,  LinearLayout titleContent,
      LinearLayout actionContent, RelativeLayout toolbarLayout, RelativeLayout headerLayout,   GifImageView loaderGif, ImageView bannerImage,
      ImageView overlayImage, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
      TextView emptyText, RecyclerView recyclerView, ProgressBar progressBar,
      RelativeLayout emptyLayout,   TextView noResultFoundText, TextView countResultFoundText,
      TextView suggestionText  , TextView filterText, TextView chipText,  TextView searchHintText, TextView noResultText ,TextView recentSearchText, TextView tabText , FrameLayout containerLayout
  ) {
    super(component, bindingViews, i);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.headerLayout = headerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.suggestionText = suggestionText;
    this.filterText = filterText;
    this.chipText = chipText;
    this.searchHintText = searchHintText;
    this.noResultText = noResultText;
    this.recentSearchText = recentSearchText;
    this.tabText = tabText;
    this.containerLayout = containerLayout;

  }
}
