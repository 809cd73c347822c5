/*
 * Abstract data-binding base with no view fields; its constructor only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {


    public BaseDataBinding(Object compo, View root, int localFieldCount
    ) {
        super(compo, root, localFieldCount);
    }

}
