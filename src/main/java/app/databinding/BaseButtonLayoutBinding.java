/*
 * Abstract data-binding base for a button layout. The constructor hands the component, root view
 * and local field count to ViewDataBinding, then keeps the button and its container as public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonLayoutBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final RelativeLayout container;

    public BaseButtonLayoutBinding(Object compo, View root, int localFieldCount
        , AppCompatButton button
        , ImageView imageView
        , TextView textView
        , TextView subTextView
        , RelativeLayout container
    ) {
        super(compo, root, localFieldCount);
        this.button = button;
        this.container = container;
    }

}
