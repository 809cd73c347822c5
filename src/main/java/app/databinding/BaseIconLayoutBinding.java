/*
 * Abstract data-binding base for a single image inside a RelativeLayout. The constructor forwards
 * the binding arguments to ViewDataBinding and keeps both views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RelativeLayout container;

    public BaseIconLayoutBinding(Object compo, View root, int localFieldCount
        , AppCompatImageView imageView
        , RelativeLayout container
    ) {
        super(compo, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

}
