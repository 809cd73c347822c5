/*
 * Holds a shapeable image and a divider view for the bindings that extend it, after passing the
 * binding component, the root and the local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ShapeableImageView image;
    public final View dividerView;

    public ImageBaseBinding(Object bindingComponent, View root
            , int localFieldCount, ShapeableImageView image, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.dividerView = divider;
    }
}
