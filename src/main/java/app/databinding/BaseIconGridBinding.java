/*
 * Abstract data-binding base for a container with four image slots. The constructor passes the
 * binding arguments up to ViewDataBinding and stores the container and the four images as public
 * final fields, in the same first-to-fourth order as its parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconGridBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageView fourthImage;

    /**
     * Every image parameter has the same type, so a subclass that passes them out of order still
     * compiles but fills the wrong field.
     */
    public BaseIconGridBinding(Object compo, View root, int localFieldCount
        , RelativeLayout container
        , AppCompatImageView firstImage
        , AppCompatImageView secondImage
        , AppCompatImageView thirdImage
        , AppCompatImageView fourthImage
        , View rightDivider
    ) {
        super(compo, root, localFieldCount);
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

}
