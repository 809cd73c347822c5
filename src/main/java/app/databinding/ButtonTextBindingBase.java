/*
 * Base for bindings of a layout with one button, an image icon, a title and four further text
 * views. A subclass constructor resolves the views and passes them in. The fields hold them as
 * final public references, so they stay fixed for the binding's life and callers read them
 * directly.
 */
package app.databinding;

import android.view.View;

public abstract class ButtonTextBindingBase extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    public final androidx.appcompat.widget.AppCompatTextView textA;
    public final androidx.appcompat.widget.AppCompatTextView textB;
    public final androidx.appcompat.widget.AppCompatTextView textC;
    public final androidx.appcompat.widget.AppCompatTextView textD;
    public ButtonTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatImageView imageIcon
        , androidx.appcompat.widget.AppCompatTextView textA
        , androidx.appcompat.widget.AppCompatTextView textB
        , androidx.appcompat.widget.AppCompatTextView textC
        , androidx.appcompat.widget.AppCompatTextView textD
        ) {
        // Passes on how many observable fields the subclass watches, which sizes the library's
        // listener slots.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
}
