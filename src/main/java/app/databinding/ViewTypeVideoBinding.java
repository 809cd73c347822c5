package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for view_type_video, the video card of the chapter list. The adapter finds
 * the card's views by id, so no view fields are kept here.
 */
public abstract class ViewTypeVideoBinding extends ViewDataBinding {

    public ViewTypeVideoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
