/*
 * Holds typed references to one layout's buttons, text views, linear and relative layouts, list,
 * progress bar and two nested bindings. Callers read them as fields instead of looking views up by
 * ID. Subclasses resolve and cast the views, then hand them to the constructor. The constructor
 * gives the first three arguments to ViewDataBinding and stores the views in final fields that
 * never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractBoardSetupBinding extends ViewDataBinding {

    /**
     * Each field is marked non-null and final, so callers read it without checks; it is set once
     * in the constructor and never reassigned.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CardGridBinding headerBinding;
    @NonNull
    public final CardTextBindingBase loaderBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * The binding component, root view and local field count go straight to ViewDataBinding. The
     * count sets how many observable fields the binding can register listeners for, so a subclass
     * must pass the number its change tracking expects.
     */
    public AbstractBoardSetupBinding(final Object _bindingComponent, final View _root
    , final int _localFieldCount
    , final RelativeLayout container
    , final MaterialButton actionButton
    , final AppCompatTextView titleText
    , final CardGridBinding headerLayout
    , final CardTextBindingBase loaderBinding
    , final LinearLayout contentLayout
    , final LinearLayout footerLayout
    , final RecyclerView recyclerView
    , final ProgressBar progressBar
    , final AppCompatTextView primaryText
    , final AppCompatTextView secondaryText
    , final AppCompatTextView messageText
    , final AppCompatTextView actionText
    , final View extraView
) {
        // Java requires the superclass to be initialised before any final field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        // The nested binding arrives as headerLayout but is kept as headerBinding; code elsewhere
        // must use the field name.
        this.headerBinding = headerLayout;
        this.loaderBinding = loaderBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.messageText = messageText;
        this.actionText = actionText;
    }
}
