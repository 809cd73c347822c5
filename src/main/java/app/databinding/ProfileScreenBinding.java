/*
 * Holds typed references to the views of a profile screen: an editable name field, titles, a card,
 * a ViewPager2 with tabs, a recycler list, relative-layout sections and a progress bar. A concrete
 * subclass maps these views and passes them in. The constructor forwards the base arguments and
 * stores fourteen of the views as public final fields.
 */
package app.databinding;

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

public abstract class ProfileScreenBinding extends ViewDataBinding {

    public final AppCompatTextView actionTxtVw;

    public final AppCompatEditText etFullName;

    public final AppCompatTextView fullName;

    public final AppCompatTextView helperTxtVw;

    public final AppCompatTextView profileTitle;

    public final MaterialCardView profileView;

    public final AppCompatTextView txtVwDaysStreak;

    /**
     * A ViewPager2, a different type from the ViewPager also passed to the constructor; the two
     * cannot be swapped.
     */
    public final ViewPager2 viewPagerOne;

    public final RecyclerView layoutFirst;

    public final RelativeLayout barLayout;

    public final RelativeLayout layoutSecond;

    public final RelativeLayout layoutThird;

    public final ProgressBar progressOne;

    public final TabLayout tabLayoutOne;

    /**
     * The parameters follow the layout's view order, not the field order. Each stored field is
     * assigned from the parameter of the same name, so a new view needs both a parameter and a
     * matching assignment.
     */
    public ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleExtra, AppBarLayout barTitle, AppCompatTextView actionTxtVw, AppCompatEditText etFullName, AppCompatTextView fullName, AppCompatTextView helperTxtVw, AppCompatImageView imgVw, AppCompatTextView profileTitle, MaterialCardView profileView, MaterialCardView buttonCard, AppCompatTextView txtVwDaysStreak, ViewPager thirdLayout, ViewPager2 viewPagerOne, AppCompatTextView txtVwSelectTabClass, RecyclerView layoutFirst, CoordinatorLayout secondLayout, RelativeLayout barExtra, RelativeLayout barLayout, RelativeLayout layoutSecond, RelativeLayout buttonLayout, RelativeLayout layoutThird, AppCompatImageView tabExtra, ProgressBar progressOne, TabLayout tabLayoutOne) {
        super(_bindingComponent, _root, _localFieldCount);

        this.actionTxtVw = actionTxtVw;
        this.etFullName = etFullName;
        this.fullName = fullName;
        this.helperTxtVw = helperTxtVw;
        this.profileTitle = profileTitle;
        this.profileView = profileView;
        this.txtVwDaysStreak = txtVwDaysStreak;
        this.viewPagerOne = viewPagerOne;
        this.layoutFirst = layoutFirst;
        this.barLayout = barLayout;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.progressOne = progressOne;
        this.tabLayoutOne = tabLayoutOne;
    }
}
