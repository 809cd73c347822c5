/*
 * Base binding for the sign-in screen that exposes its action row, country picker, phone fields,
 * social sign-in buttons, progress bar and labels as public final fields. Its single constructor
 * takes every view in a fixed order and passes the binding component, root and local field count
 * to ViewDataBinding. It then assigns each field from the argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;
import com.rentalio.msvgolive.utils.countrycodepicker.CountryCodePicker;

public abstract class LoginBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLActions;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatTextView contentPolicyTextView;

  /**
   * editTextPhone and editTextPhone1 are two distinct fields of the same type, and each is set
   * only from the argument of the same name.
   */
  @NonNull
  public final AppCompatEditText editTextPhone;

  @NonNull
  public final AppCompatEditText editTextPhone1;

  @NonNull
  public final FacebookSignInBtn facebookSignInBtn;

  @NonNull
  public final GoogleSignInBtn googleSigninBtn;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final RelativeLayout llMobileView;

  @NonNull
  public final AppCompatButton mobileSignInBtn;

  /**
   * Takes the phoneNoContainer argument, and LoginBinding passes slot 12 there, the container
   * whose id has no numeric suffix.
   */
  @NonNull
  public final RelativeLayout phoneNoContainer;

  @NonNull
  public final AppCompatTextView privacyPolicyTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView termsOfUseTextView;

  @NonNull
  public final AppCompatTextView textAttention;

  @NonNull
  public final TextView textCountryCode;

  @NonNull
  public final AppCompatTextView textCountryEmoji;

  @NonNull
  public final AppCompatTextView textOr;

  /**
   * txtVwIntMEsgOn and txtVwIntMesg differ only in letter case and are filled from separate
   * arguments; LoginBinding passes slot 30 to the first and slot 29 to the second.
   */
  @NonNull
  public final TextView txtVwIntMEsgOn;

  @NonNull
  public final TextView txtVwIntMesg;

  /**
   * Thirty views arrive by position, with runs of the same type such as three Guidelines, four
   * RelativeLayouts and many AppCompatTextViews. An argument in the wrong place therefore compiles
   * and binds the wrong view. The fields are final, so each is set exactly once, here.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLActions, MaterialCardView cardView, CountryCodePicker ccp,
      AppCompatTextView contentPolicyTextView, View dash, AppCompatEditText editTextPhone,
      AppCompatEditText editTextPhone1, FacebookSignInBtn facebookSignInBtn,
      GoogleSignInBtn googleSigninBtn, Guideline guideLineBottom, Guideline guideLineFifty,
      Guideline guideLineHalf, ConstraintLayout header, AppCompatImageView imgDown,
      RelativeLayout llMobileView, AppCompatButton mobileSignInBtn,
      RelativeLayout phoneNoContainer, RelativeLayout phoneNoContainer1,
      AppCompatTextView privacyPolicyTextView, ProgressBar progress,
      AppCompatTextView termsOfUseTextView, AppCompatTextView textAttention, TextView textCountryCode,
      AppCompatTextView textCountryEmoji, TextView textErrorHint, AppCompatTextView textLoginHeader,
      AppCompatTextView textLoginSignUp, AppCompatTextView textOr, TextView txtVwIntMEsgOn,
      TextView txtVwIntMesg) {
    // Java requires the super call to come first, before any final view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.RLActions = RLActions;
    this.ccp = ccp;
    this.contentPolicyTextView = contentPolicyTextView;
    this.editTextPhone = editTextPhone;
    this.editTextPhone1 = editTextPhone1;
    this.facebookSignInBtn = facebookSignInBtn;
    this.googleSigninBtn = googleSigninBtn;
    this.imgDown = imgDown;
    this.llMobileView = llMobileView;
    this.mobileSignInBtn = mobileSignInBtn;
    this.phoneNoContainer = phoneNoContainer;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.progress = progress;
    this.termsOfUseTextView = termsOfUseTextView;
    this.textAttention = textAttention;
    this.textCountryCode = textCountryCode;
    this.textCountryEmoji = textCountryEmoji;
    this.textOr = textOr;
    this.txtVwIntMEsgOn = txtVwIntMEsgOn;
    this.txtVwIntMesg = txtVwIntMesg;
  }
}
