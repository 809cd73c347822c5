/*
 * Abstract data-binding base for a layout holding a GIF view and a carousel RecyclerView. The
 * constructor forwards the binding arguments to ViewDataBinding and exposes the container and the
 * carousel list as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

public abstract class BaseGifRecyclerBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final RecyclerView carouselRecyclerView;

    public BaseGifRecyclerBinding(Object compo, View root, int localFieldCount
        , RelativeLayout container
        , GifImageView gifImageView
        , RecyclerView carouselRecyclerView
    ) {
        super(compo, root, localFieldCount);
        this.container = container;
        this.carouselRecyclerView = carouselRecyclerView;
    }

}
