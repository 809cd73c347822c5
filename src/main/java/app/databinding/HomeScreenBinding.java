/*
 * Keeps final references to the views of a screen layout, plus one nested
 * AbstractBoardSetupBinding, so callers reach them by field. The constructor first builds the
 * ViewDataBinding base from the object, root view and int, then copies selected arguments into
 * fields; each field is set once and cannot change afterwards. Arguments are matched by position,
 * so callers must pass views in the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeScreenBinding extends ViewDataBinding {
    /**
     * Many arguments share a type, so swapping two AppCompatTextViews or two RelativeLayouts still
     * compiles but wires the wrong view to a field; the numbered parameter names show each field's
     * source.
     */
    public HomeScreenBinding(Object obj, View view, int i, RelativeLayout relativeLayout, MaterialCardView materialCardView, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AbstractBoardSetupBinding guestUserData, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout3, MaterialCardView materialCardView2, RelativeLayout relativeLayout4, ProgressBar progressBar, RelativeLayout relativeLayout5, AppCompatTextView appCompatTextView4, TextView textView, AppCompatTextView appCompatTextView5, TextView textView2, TextView textView3, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15) {
        super(obj, view, i);
        // The five RelativeLayout arguments go, in order, to rootLayout, headerLayout,
        // footerLayout, contentLayout and loadingLayout.
        this.rootLayout = relativeLayout;
        this.titleText = appCompatTextView;
        this.headerLayout = relativeLayout2;
        this.subtitleText = appCompatTextView2;
        this.countText = appCompatTextView3;
        // coverImage takes the third AppCompatImageView argument, appCompatImageView3, not the
        // first.
        this.coverImage = appCompatImageView3;
        // toolbarBinding holds the AbstractBoardSetupBinding argument exactly as given.
        this.toolbarBinding = guestUserData;
        // firstRow and secondRow take the two LinearLayout arguments in the order given.
        this.firstRow = linearLayout;
        this.secondRow = linearLayout2;
        this.footerLayout = relativeLayout3;
        this.contentLayout = relativeLayout4;
        this.loadingLayout = relativeLayout5;
        // errorText takes appCompatTextView4, which comes after the ProgressBar and fifth
        // RelativeLayout in the parameter list.
        this.errorText = appCompatTextView4;
        // The five plain TextView arguments go, in order, to dateText, ratingText, priceText,
        // labelText and hintText, interleaved with the AppCompatTextView arguments.
        this.dateText = textView;
        this.timeText = appCompatTextView5;
        this.ratingText = textView2;
        this.priceText = textView3;
        // badgeText through tagText take appCompatTextView6 to appCompatTextView12 in sequence.
        this.badgeText = appCompatTextView6;
        this.statusText = appCompatTextView7;
        this.captionText = appCompatTextView8;
        this.detailText = appCompatTextView9;
        this.summaryText = appCompatTextView10;
        this.noteText = appCompatTextView11;
        this.tagText = appCompatTextView12;
        this.labelText = textView4;
        this.hintText = textView5;
        // actionText and buttonText take appCompatTextView14 and appCompatTextView15; no parameter
        // is named appCompatTextView13.
        this.actionText = appCompatTextView14;
        this.buttonText = appCompatTextView15;
    }

    public final RelativeLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RelativeLayout headerLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView countText;

    public final AppCompatImageView coverImage;

    /**
     * Holds a binding object rather than a single view.
     */
    public final AbstractBoardSetupBinding toolbarBinding;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final RelativeLayout footerLayout;

    public final RelativeLayout contentLayout;

    public final RelativeLayout loadingLayout;

    public final AppCompatTextView errorText;

    public final TextView dateText;

    public final AppCompatTextView timeText;

    public final TextView ratingText;

    public final TextView priceText;

    public final AppCompatTextView badgeText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView summaryText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView tagText;

    public final TextView labelText;

    public final TextView hintText;

    public final AppCompatTextView actionText;

    public final AppCompatTextView buttonText;

}
