/*
 * Abstract binding base for a sign-in and registration form. A subclass locates the views and
 * passes them through one constructor. The constructor initializes ViewDataBinding first, then
 * stores the views as public final fields that screen code reads directly. The fields are set
 * once, here, and all refer to the views of one inflated layout. The class holds no variables or
 * dirty state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;

public abstract class LoginFormBinding extends ViewDataBinding {

    // views
    public final RelativeLayout rootLayout;
    public final RelativeLayout loginLayout;
    public final ConstraintLayout emailLayout;
    public final ConstraintLayout passwordLayout;
    public final ConstraintLayout socialLayout;
    /**
     * The email field sits apart from the four EditText inputs grouped under formLayout.
     */
    public final EditText emailInput;
    public final FacebookSignInBtn facebookButton;
    public final GoogleSignInBtn googleButton;
    public final AppCompatImageView logoImage;
    public final LinearLayout signupLayout;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout formLayout;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final TextView errorText;
    public final RelativeLayout overlayLayout;
    public final ProgressBar loadingBar;
    public final RelativeLayout dialogLayout;
    public final TextView titleText;
    public final AppCompatTextView forgotText;
    public final TextView signupText;
    public final TextView termsText;
    public final TextView helpText;

    /**
     * Arguments are positional, and many neighbours share a type. For example, the four EditText
     * inputs after formLayout are name, phone, password and confirmation, in that order. A
     * subclass that swaps two of them still compiles but wires the wrong view to each field.
     */
    public LoginFormBinding(
            Object component,
            View view,
            int localFieldCount,
            RelativeLayout rootLayout,
            RelativeLayout loginLayout,
            ConstraintLayout emailLayout,
            ConstraintLayout passwordLayout,
            ConstraintLayout socialLayout,
            View dividerView,
            EditText emailInput,
            FacebookSignInBtn facebookButton,
            GoogleSignInBtn googleButton,
            AppCompatImageView logoImage,
            LinearLayout signupLayout,
            LinearLayout bottomLayout,
            ConstraintLayout formLayout,
            EditText nameInput,
            EditText phoneInput,
            EditText passwordInput,
            EditText confirmInput,
            TextView errorText,
            RelativeLayout overlayLayout,
            ProgressBar loadingBar,
            RelativeLayout loadingLayout,
            RelativeLayout dialogLayout,
            TextView subtitleText,
            TextView titleText,
            AppCompatTextView forgotText,
            TextView signupText,
            AppCompatTextView signInText,
            AppCompatTextView orText,
            TextView notYetText,
            TextView createText,
            TextView termsText,
            TextView byConnectingText,
            TextView helpText,
            TextView registerText) {

        // The superclass must be built before any field is assigned. localFieldCount sizes its
        // table of observed fields.
        super(component, view, localFieldCount);

        // Each field takes the parameter of the same name. A view becomes reachable from screen
        // code only if it has both a parameter and an assignment here.
        this.rootLayout = rootLayout;
        this.loginLayout = loginLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.socialLayout = socialLayout;
        this.emailInput = emailInput;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.logoImage = logoImage;
        this.signupLayout = signupLayout;
        this.bottomLayout = bottomLayout;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        // errorText comes right after the four EditText inputs, so a shift in that group would
        // move the error label too.
        this.errorText = errorText;
        this.overlayLayout = overlayLayout;
        this.loadingBar = loadingBar;
        this.dialogLayout = dialogLayout;
        // titleText is taken from the parameter after subtitleText, matching the declared order
        // rather than the order of the fields.
        this.titleText = titleText;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.termsText = termsText;
        this.helpText = helpText;
    }
}
