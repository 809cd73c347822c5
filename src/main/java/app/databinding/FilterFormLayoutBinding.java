/*
 * Holds typed references to the views of a form screen with three spinners, a RecyclerView, a
 * progress bar, text views, an icon and an included binding. A concrete subclass locates the views
 * and passes them in. This class only stores them next to what the ViewDataBinding base keeps.
 * Every field is final and declared non-null, so each reference is fixed once the constructor
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterFormLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * A child binding, not a view. The views of the included layout are reached through it.
     */
    @NonNull
    public final ConstraintBinding includedView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView questionsRecycler;
    @NonNull
    public final RelativeLayout pageLayout;
    @NonNull
    public final Spinner firstSpinner;
    @NonNull
    public final Spinner secondSpinner;
    @NonNull
    public final Spinner thirdSpinner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView headerText;

    /**
     * Each argument is stored in the field at the same position. For example, emptyView is stored
     * as includedView, loadingSpinner as progressBar and rvPageno as questionsRecycler. The three
     * Spinner arguments fill firstSpinner, secondSpinner and thirdSpinner in order. The four
     * TextViews fill titleText, descriptionText, valueText and footerText. A subclass must
     * therefore pass views in exactly this order.
     */
    public FilterFormLayoutBinding(Object l, View root, int localFieldCount
        , LinearLayout contentLayout, NestedScrollView scrollView, ConstraintBinding emptyView
        , ProgressBar loadingSpinner, RecyclerView rvPageno
        , RelativeLayout pageLayout, Spinner sectionSpinner, Spinner termSpinner
        , Spinner subjectSpinner, TextView tvAppFormatTitle, TextView tvWarning
        , TextView tvsolution_count, TextView txtstepDesc
        , ImageView tvHeaderIcon, AppCompatTextView tvToolbarTitle) {
        // The base class receives the binding component, the root and the observed-field count
        // before any view is stored.
        super(l, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.includedView = emptyView;
        this.progressBar = loadingSpinner;
        this.questionsRecycler = rvPageno;
        this.pageLayout = pageLayout;
        this.firstSpinner = sectionSpinner;
        this.secondSpinner = termSpinner;
        this.thirdSpinner = subjectSpinner;
        this.titleText = tvAppFormatTitle;
        this.descriptionText = tvWarning;
        this.valueText = tvsolution_count;
        this.footerText = txtstepDesc;
        this.iconView = tvHeaderIcon;
        this.headerText = tvToolbarTitle;
    }
}
