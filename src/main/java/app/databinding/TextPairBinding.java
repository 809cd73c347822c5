/*
 * Abstract ViewDataBinding base whose constructor forwards only the object, root view and int to
 * its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public TextPairBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, int i2) {
        super(obj, view, i);
    }
}
