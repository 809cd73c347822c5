/*
 * Abstract binding that accepts three text views but keeps none of them; only the first three
 * arguments reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {


    public LabelsBinding(Object bindingComponent, View root, int localFieldCount,
                            AppCompatTextView labelLink,
                            AppCompatTextView labelRequest,
                            AppCompatTextView labelSupport) {
        super(bindingComponent, root, localFieldCount);
    }

}
