/*
 * Abstract data-binding base that forwards its binding arguments to ViewDataBinding and exposes
 * the list view as the public final recyclerView field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(Object compo, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView scrollIcon
    ) {
        super(compo, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
