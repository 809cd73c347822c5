/*
 * Declares an abstract data-binding base that stores four of its seven view arguments under new
 * names. imgHome becomes firstIcon, imgStopArrow becomes secondIcon and tabAgent becomes
 * tabLayout, while viewPager keeps its name. llMain, main and tlAgent are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabBinding extends ViewDataBinding {

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;


    /**
     * The field names differ from the parameter names, so a caller must match by position, not by
     * name.
     */
    public AbstractTabBinding(Object bindingComponent, View root
            , int localFieldCount, ImageView imgHome
            , ImageView imgStopArrow, RelativeLayout llMain
            , ImageView main, ViewPager viewPager
            , TabLayout tabAgent, LinearLayout tlAgent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = imgHome;
        this.secondIcon = imgStopArrow;
        this.viewPager = viewPager;
        this.tabLayout = tabAgent;
    }
}
