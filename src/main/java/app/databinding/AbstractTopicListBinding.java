/*
 * Abstract data-binding holder for a list screen that exposes the root LinearLayout and a
 * RecyclerView of topics; the constructor passes the binding component, root and local field count
 * to ViewDataBinding and then stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTopicListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView topicRecycler;


    public AbstractTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
                                    @NonNull ProgressBar progress, @NonNull RecyclerView topicRecycler) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout= rootLayout;
        this.topicRecycler = topicRecycler;
    }
}
