/*
 * Abstract binding that takes sixteen views, including a GifImageView, and keeps ten in public
 * final fields. Several fields are filled from parameters with different names, so the field name,
 * not the parameter name, is what callers see.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class MediaBannerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView badgeImage;

    /**
     * root1, iconImage, failedToLoad, name, textview1 and viewer are accepted but not stored.
     */
    public MediaBannerBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton actionButton,
                                 ImageView logoImage,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView detailText,
                                 ImageView closeImage,
                                 RelativeLayout root1,
                                 GifImageView iconImage,
                                 ImageView badgeImage,
                                 RelativeLayout failedToLoad,
                                 TextView name,
                                 View counterText,
                                 TextView subTitle,
                                 TextView textview1,
                                 ImageView textview,
                                 RelativeLayout viewer) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.closeImage = closeImage;
        // iconImage holds the badgeImage argument, an ImageView, not the GifImageView parameter of
        // the same name.
        this.iconImage = badgeImage;
        // divider holds the View argument named counterText.
        this.divider = counterText;
        // counterText holds the subTitle argument, and the next line gives badgeImage the argument
        // named textview.
        this.counterText = subTitle;
        this.badgeImage = textview;
    }


}
