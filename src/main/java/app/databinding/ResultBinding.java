/*
 * Abstract binding base that copies 27 of its view arguments into public final fields and discards
 * the others, including every LinearLayout and RelativeLayout argument. Field names seldom match
 * the parameters they come from. Only the constructor's assignments, not the names, decide which
 * view each field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBinding extends ViewDataBinding {
    public final TextView amountText;
    public final ImageView badgeImage;
    public final ImageView busStandImage;
    public final TextView captionText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView detailText;
    public final ProgressBar fabProgress;
    public final AppCompatButton factsButton;
    public final AppCompatButton feedbackButton;
    public final AppCompatButton firstButton;
    public final ImageView firstImage;
    public final AppCompatButton firstImageButton;
    public final TextView footerText;
    public final ImageView fourthImage;
    public final ImageView iconImage;
    public final TextView labelText;
    public final ImageView nextImage;
    public final TextView nextText;
    public final ImageView secondImage;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView timeText;
    public final ImageView titleImage;
    public final TextView titleText;
    public final TextView valueText;

    public ResultBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, LinearLayout linRefresh, AppCompatButton ivImageOne, AppCompatButton ivImageAlternativeOne, LinearLayout linThird, AppCompatButton ivImageAlternativeTwo, ImageView ivImageTwo, ImageView ivImageThree, ImageView busStandImage, ImageView ivImageFour, ImageView thirdBusStandImage, ImageView ivImageFive, RelativeLayout app, TextView footer, TextView page, TextView tvText, TextView no, TextView end, TextView versionView, RelativeLayout toolbarLayout, ImageView icon, ImageView srText, TextView textInfoView, ImageView detailText, TextView statusText, ImageView progess, LinearLayout retryLayout, TextView forth, RelativeLayout imgForthImage, ProgressBar imgImgSixth, TextView btnShare, TextView daysLeftText, TextView image, TextView profileImageVew, TextView badgeText, TextView messageText, TextView avatarDefaultText, TextView number, TextView accountHeaderView, TextView leaderName) {
        super(bindingComponent, root, localFieldCount);
        // Buttons map as button to firstImageButton, ivImageOne to firstButton,
        // ivImageAlternativeOne to factsButton and ivImageAlternativeTwo to feedbackButton.
        this.firstImageButton = button;
        this.firstButton = ivImageOne;
        this.factsButton = ivImageAlternativeOne;
        this.feedbackButton = ivImageAlternativeTwo;
        this.firstImage = ivImageTwo;
        this.secondImage = ivImageThree;
        // Shifted naming: the busStandImage parameter fills iconImage, while the busStandImage
        // field is filled from thirdBusStandImage two lines below.
        this.iconImage = busStandImage;
        this.badgeImage = ivImageFour;
        this.busStandImage = thirdBusStandImage;
        this.fourthImage = ivImageFive;
        this.countText = footer;
        this.summaryText = page;
        this.captionText = tvText;
        // The detailText field is the TextView argument no; the ImageView parameter also called
        // detailText is dropped.
        this.detailText = no;
        this.statusText = end;
        this.footerText = versionView;
        this.titleImage = icon;
        this.nextImage = srText;
        // valueText takes the statusText parameter, while the statusText field was filled from end
        // above.
        this.valueText = statusText;
        // fabProgress is the only ProgressBar, passed in as imgImgSixth.
        this.fabProgress = imgImgSixth;
        this.titleText = btnShare;
        this.dateText = daysLeftText;
        this.subtitleText = profileImageVew;
        this.timeText = badgeText;
        this.labelText = messageText;
        this.amountText = accountHeaderView;
        this.nextText = leaderName;
    }
}
