/*
 * Holds typed references to a scrolling layout: a root linear layout, a nested scroll view, a
 * nested binding, a progress bar, two RecyclerViews and a message text view. Subclasses resolve
 * the views and pass them to the constructor, which stores them in final fields for screen code to
 * read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractScrollContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintBinding emptyBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondaryRecyclerView;
    @NonNull
    public final TextView message;

    /**
     * Several arguments are kept under other names: containerLayout as rootLayout, nestedScroll as
     * scrollView, emptyLayout as emptyBinding, horizontalRecycler as secondaryRecyclerView.
     */
    public AbstractScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout
        , androidx.core.widget.NestedScrollView nestedScroll
        , app.databinding.ConstraintBinding emptyLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView horizontalRecycler
        , android.widget.TextView message
        , android.widget.TextView participantCount
        , android.widget.TextView days
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = containerLayout;
        this.scrollView = nestedScroll;
        // emptyBinding holds a binding object rather than a view, so its own views are reached
        // through it.
        this.emptyBinding = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = horizontalRecycler;
        this.message = message;
    }
}
