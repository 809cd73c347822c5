/*
 * Parent binding type that exposes one included layout's binding as includedItem, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIncludeBinding extends ViewDataBinding {

    public final BaseIconLayoutBinding includedItem;

    public ItemIncludeBinding(Object obj, View view, int i, BaseIconLayoutBinding baseIconLayoutBinding) {
        super(obj, view, i);
        this.includedItem = baseIconLayoutBinding;
    }


}
