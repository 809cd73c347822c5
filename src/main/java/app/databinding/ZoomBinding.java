/*
 * Holds a typed reference to one view of type ZoomClass, which a subclass maps from the layout and
 * passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.utils.ZoomClass;

public abstract class ZoomBinding extends ViewDataBinding {

    public final ZoomClass zoomingImageVw;

    /**
     * Stores the mapped view once the base binding is set up.
     */
    public ZoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ZoomClass zoomingImageVw) {
        super(_bindingComponent, _root, _localFieldCount);

        this.zoomingImageVw = zoomingImageVw;
    }
}
