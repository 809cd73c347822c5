/*
 * Declares an abstract data-binding base that keeps only screenLayout as a field; imgFullScreen
 * and the int variant are accepted but change nothing stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleLayoutBinding extends ViewDataBinding {

    public final RelativeLayout screenLayout;


    // Every variant binds the same views.
    public AbstractSingleLayoutBinding(Object bindingComponent, View root
            , int localFieldCount, AppCompatImageView imgFullScreen
            , RelativeLayout screenLayout, int variant
    ) {
        super(bindingComponent, root, localFieldCount);
        this.screenLayout = screenLayout;
    }
}
