/*
 * Base binding for a layout of text views; it exposes no fields and its constructor only
 * initialises ViewDataBinding with the binding component, root view and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView message
        , android.widget.TextView title
        , android.widget.TextView button
        , int buttonVisible
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
