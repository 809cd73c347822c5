/*
 * Holds typed references to a button, a frame, image views and text views of one layout, supplied
 * by a concrete subclass. The ViewDataBinding base keeps the root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView subtitleText;

    /**
     * Each stored argument goes into the field of the same name: actionButton, frameLayout, icon,
     * titleText, closeIcon and subtitleText. A subclass must pass the views in this parameter
     * order, since assignment is by position.
     */
    public MaterialButtonLayoutBinding(Object l, View root, int localFieldCount
        , MaterialButton actionButton, FrameLayout frameLayout, ImageView icon
        , AppCompatImageView imageView5, TextView titleText, ImageView closeIcon
        , RelativeLayout rootLayout, TextView subtitleText) {
        super(l, root, localFieldCount);
        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
    }
}
