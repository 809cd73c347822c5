/*
 * Abstract base binding that keeps final references to the views of a screen built from a
 * CoordinatorLayout, an AppBarLayout, a TabLayout, a ViewPager2, an ExtendedFloatingActionButton,
 * several ImageViews and header texts. A concrete subclass looks these views up and passes them to
 * the constructor. The constructor forwards the first three arguments to ViewDataBinding and keeps
 * the views in public final fields that callers read directly.
 */
package app.databinding;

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

public abstract class HomeTabsBinding extends ViewDataBinding {

	public final View dim;
	public final AppBarLayout pdfHomeAppbar;
	public final ImageView btnBack;
	public final ImageView btnClose;
	public final ExtendedFloatingActionButton fab;
	public final ImageView shareIcon;
	public final AppCompatTextView toolbarTitle;
	public final ViewPager2 viewPager;
	public final CoordinatorLayout coordinatorLayout;
	public final TabLayout mainDetailsTabLayout;
	public final AppCompatTextView txtVwHeader;

	/**
	 * Parameter names differ from the field names, so the assignments below fix the mapping. For
	 * example, imgVwShare ends up in shareIcon and fabFav in fab.
	 */
	public HomeTabsBinding(Object _bindingComponent
			, View _root
			, int _localFieldCount
			, View dimOverlay
			, AppBarLayout appbarLayout
			, CollapsingToolbarLayout collapsingtoolbarlayout
			, ImageView imgVwBack
			, ImageView imgVwClose
			, ExtendedFloatingActionButton fabFav
			, ImageView imgVwShare
			, AppCompatTextView txtVwStaticHeader
			, ViewPager2 viewpager
			, CoordinatorLayout cooridnatorLayout
			, TabLayout tabLayou
			, AppCompatTextView txtVwHdr
			, View view
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dim = dimOverlay;
		this.pdfHomeAppbar = appbarLayout;
		this.btnBack = imgVwBack;
		this.btnClose = imgVwClose;
		this.fab = fabFav;
		this.shareIcon = imgVwShare;
		this.toolbarTitle = txtVwStaticHeader;
		this.viewPager = viewpager;
		this.coordinatorLayout = cooridnatorLayout;
		this.mainDetailsTabLayout = tabLayou;
		 this.txtVwHeader = txtVwHdr;

	}
}
