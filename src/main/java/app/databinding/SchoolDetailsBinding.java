/*
 * Abstract base for a layout binding that exposes its views as public final fields. The fields
 * cover header, footer and status texts, action text views, three list views, two search views,
 * scroll, progress and layout containers, and an included header binding. A subclass passes the
 * views it maps to this constructor, which forwards the binding component, root view and local
 * field count to ViewDataBinding and then assigns the fields. The class implements none of
 * ViewDataBinding's abstract methods, so a subclass must supply the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class SchoolDetailsBinding extends ViewDataBinding {

    public final TextView headerText;
    public final TextView subHeaderText;
    public final LinearLayout contentLayout;
    public final AppCompatTextView statusText1;
    public final AppCompatTextView statusText2;
    public final AppCompatTextView statusText3;
    public final AppCompatTextView statusText4;
    /**
     * Holds the binding of an included layout rather than a view, so that layout's views are
     * reached through this binding's own fields.
     */
    public final ViewScreenHeaderBinding toolbarInclude;
    public final AppCompatTextView detailText;
    public final ListView mainList;
    public final ListView secondList;
    public final ListView thirdList;
    public final RelativeLayout overlayLayout;
    public final NestedScrollView scrollView;
    public final ProgressBar loadingBar;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout rootLayout;
    public final SearchView searchView;
    public final SearchView secondSearchView;
    public final AppCompatTextView actionText1;
    public final AppCompatTextView actionText2;
    public final AppCompatTextView actionText3;
    public final AppCompatTextView actionText4;
    public final TextView footerText;
    public final TextView emptyText;
    public final TextView subtitleText;
    public final TextView titleText;


    /**
     * Arguments are matched by position, not by name: many share a type such as AppCompatTextView
     * or ListView, so a subclass that swaps two of them still compiles but wires the wrong views
     * to the fields.
     */
    public SchoolDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, TextView subHeaderText, LinearLayout contentLayout, AppCompatTextView statusText1, AppCompatTextView statusText2, AppCompatTextView statusText3, AppCompatTextView statusText4, ViewScreenHeaderBinding toolbarInclude, AppCompatTextView detailText, LinearLayout innerLayout, ListView mainList, ListView secondList, ListView thirdList, RelativeLayout overlayLayout, NestedScrollView scrollView, ProgressBar loadingBar, RelativeLayout middleLayout, RelativeLayout bottomLayout, RelativeLayout rootLayout, SearchView searchView, SearchView secondSearchView, AppCompatTextView actionText1, AppCompatTextView actionText2, AppCompatTextView actionText3, AppCompatTextView actionText4, TextView extraText, TextView footerText, TextView emptyText, TextView subtitleText, TextView titleText) {
        // super must come first; the final fields are then assigned once here and hold whatever
        // references the caller passed, null included.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subHeaderText = subHeaderText;
        this.contentLayout = contentLayout;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.statusText3 = statusText3;
        this.statusText4 = statusText4;
        this.toolbarInclude = toolbarInclude;
        this.detailText = detailText;
        this.mainList = mainList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.overlayLayout = overlayLayout;
        this.scrollView = scrollView;
        this.loadingBar = loadingBar;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.secondSearchView = secondSearchView;
        this.actionText1 = actionText1;
        this.actionText2 = actionText2;
        this.actionText3 = actionText3;
        this.actionText4 = actionText4;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
