/*
 * Abstract data-binding base shared by three different layouts. Each of its three overloaded
 * constructors accepts a different set of views, forwards the binding arguments to
 * ViewDataBinding, and stores two of those views in containerLayout and secondaryView. Java picks
 * the overload from the static types of the arguments, so a subclass selects its layout shape just
 * by the view types it passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.MobileSignInButton;

public abstract class Chapter extends ViewDataBinding {

    /**
     * Both fields are typed Object because each constructor stores a different view class in them.
     * A subclass must cast back to what its own constructor stored, or the cast throws
     * ClassCastException.
     */
    public final Object containerLayout;
    public final Object secondaryView;

    public Chapter(Object compo, View root, int localFieldCount
        , MathJaxView mathJaxView
        , RelativeLayout relativeLayout
        , TextView textView
        , AppCompatTextView firstText
        , LinearLayout linearLayout
        , AppCompatTextView secondText
        , AppCompatTextView thirdText
    ) {
        super(compo, root, localFieldCount);
        this.secondaryView = firstText;
        this.containerLayout = linearLayout;
    }

    /**
     * This is the overload MathGymShareBinding reaches. containerLayout becomes the
     * ConstraintLayout and secondaryView the root MaterialCardView, which that subclass then casts
     * back to MaterialCardView.
     */
    public Chapter(Object compo, View root, int localFieldCount
        , MaterialButton btnShareMsvgo
        , Guideline guideLineSeparator
        , AppCompatImageView imgShareIllustrator
        , ConstraintLayout llMainMathGym
        , MaterialCardView rootCard
        , AppCompatTextView textShareMsvgo
        , AppCompatTextView textStudentAndSchool
    ) {
        super(compo, root, localFieldCount);
        this.containerLayout = llMainMathGym;
        this.secondaryView = rootCard;
    }

    public Chapter(Object compo, View root, int localFieldCount
        , FacebookSignInBtn facebookSignInBtn
        , GoogleSignInBtn googleSignInBtn
        , Guideline guideline
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , MobileSignInButton mobileSignInButton
        , ProgressBar pbPercentageShared
    ) {
        super(compo, root, localFieldCount);
        this.containerLayout = firstLayout;
        this.secondaryView = secondLayout;
    }

}
