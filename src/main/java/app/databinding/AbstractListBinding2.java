/*
 * Exposes a nested card binding, a RecyclerView and a heading text view of one layout as final
 * fields. Subclasses resolve these and pass them in, and each is stored under a field name that
 * may differ from its parameter name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding2 extends ViewDataBinding {

    @NonNull
    public final TextCardBinding headerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * card becomes headerBinding and heading becomes titleText, so code elsewhere must use the
     * field names.
     */
    public AbstractListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.TextCardBinding card
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView heading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = card;
        this.recyclerView = recyclerView;
        this.titleText = heading;
    }
}
