/*
 * Base binding for a profile card that exposes the following as public final fields: badge images
 * and labels, the profile photo with its loader, a QR code view, score, quiz, rank and user detail
 * texts, and a share control. Its constructor hands the binding component, root and field count to
 * ViewDataBinding, then copies the matching view arguments into the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final TextView badgeLabel1;

  @NonNull
  public final TextView badgeLabel2;

  @NonNull
  public final ImageView badgePlatinumImg;

  @NonNull
  public final TextView badgePlatinumLbl;

  @NonNull
  public final TextView badgeSilverLbl;

  @NonNull
  public final FrameLayout contentCard;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar photoLoader;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final TextView shareIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAverageScore;

  @NonNull
  public final TextView txtQuizTaken;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtUserClass;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserSchool;

  /**
   * Arguments are positional and mostly TextViews, so the declared order alone keeps txtRank,
   * txtQuizTaken and the other texts apart; swapping two compiles and binds the wrong text. The
   * five ImageViews and the badge labels carry the same risk.
   */
  public ProfileCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, ImageView badge1, ImageView badge2, FrameLayout contentCard,
      TextView badgeLabel1, TextView badgeLabel2, ImageView badgePlatinumImg, LinearLayout cover,
      TextView badgePlatinumLbl, TextView badgeSilverLbl, TextView label,
      TextView txtAverageScore, TextView txtQuizTaken, TextView txtRank,
      View dividerLine, ProgressBar photoLoader, TextView title, TextView txtUserClass,
      RelativeLayout goldCard, ImageView profileImage, ImageView qrCodeView, TextView txtUserName,
      TextView txtUserSchool, TextView shareIcon) {
    // The super call runs first, so the base is set up before the twenty-one final fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badgeLabel1 = badgeLabel1;
    this.badgeLabel2 = badgeLabel2;
    this.badgePlatinumImg = badgePlatinumImg;
    this.badgePlatinumLbl = badgePlatinumLbl;
    this.badgeSilverLbl = badgeSilverLbl;
    this.contentCard = contentCard;
    this.dividerLine = dividerLine;
    this.label = label;
    this.photoLoader = photoLoader;
    this.profileImage = profileImage;
    this.qrCodeView = qrCodeView;
    this.shareIcon = shareIcon;
    this.title = title;
    this.txtAverageScore = txtAverageScore;
    this.txtQuizTaken = txtQuizTaken;
    this.txtRank = txtRank;
    this.txtUserClass = txtUserClass;
    this.txtUserName = txtUserName;
    this.txtUserSchool = txtUserSchool;
  }
}
