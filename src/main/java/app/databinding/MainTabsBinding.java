/*
 * Abstract binding base that stores eight of its constructor's views as public final fields. These
 * are the close icon, divider, root layout, two TabLayouts, title and subtitle texts, and the
 * ViewPager. The Guideline and LinearLayout arguments are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
    public final AppCompatImageView closeIcon;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TabLayout secondTabLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MainTabsBinding(Object bindingComponent, View root, int localFieldCount, View view, Guideline guideline, AppCompatImageView closeIcon, ConstraintLayout rootLayout, LinearLayout linearLayout, ViewPager viewPager, TabLayout tabLayout, TabLayout tabLayout2, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        // The divider field is the plain View passed as the first view argument.
        this.divider = view;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // tabLayout2 becomes secondTabLayout, so argument order alone decides which TabLayout each
        // field holds.
        this.secondTabLayout = tabLayout2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
