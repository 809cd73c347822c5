/*
 * Declares an abstract data-binding base whose one constructor stores a single AppCompatTextView
 * as titleText after setting up ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;


    public AbstractTitleBinding(Object bindingComponent, View root
            , int localFieldCount, AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
