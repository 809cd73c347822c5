/*
 * Gives typed access to the text box container of a constraint-based layout. The constructor
 * receives the mapped views and keeps the container as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout textBox;

    /**
     * Passes the binding component, root and local field count to the base binding before storing
     * the container.
     */
    public ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout textBox, Guideline sHalfVerticalGuideline, Guideline textEndGuide, AppCompatImageView rightImg, AppCompatTextView tvSubheading) {
        super(_bindingComponent, _root, _localFieldCount);

        this.textBox = textBox;
    }
}
