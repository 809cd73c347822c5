/*
 * Holds six views of one layout as public final fields for a concrete binding subclass to fill, so
 * callers read each view directly instead of searching the tree. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding and stores each remaining argument
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final ConstraintLayout layoutContainer;
    public final TextView secondaryText;
    public final TextView primaryText;
    public final View rootView;
    public final AppCompatTextView titleView;

    /**
     * Views are matched by position: primaryText and secondaryText are both TextView, so a
     * subclass call that swaps them still compiles.
     */
    public ConstraintBindingBase(Object _bindingComponent, View _root, int
            _localFieldCount, View rootView, ConstraintLayout layoutContainer,
                                    AppCompatImageView iconView,
                                    AppCompatTextView titleView,
                        TextView primaryText,
                                    TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
