/*
 * Base for a list screen binding that exposes the list container, its RecyclerView, a title and an
 * empty-state text as final fields. A subclass supplies the resolved views in that order after
 * ViewDataBinding is built with its observable field count.
 */
package app.databinding;

import android.view.View;

public abstract class ListBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout layoutList;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    public final androidx.appcompat.widget.AppCompatTextView textEmpty;
    public ListBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutList
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatTextView textEmpty
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutList = layoutList;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.textEmpty = textEmpty;
    }
}
