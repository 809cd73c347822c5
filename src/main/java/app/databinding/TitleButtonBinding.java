/*
 * Parent binding type that keeps the title text view and the action button as public fields set by
 * its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TitleButtonBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final TextView titleText;

    /**
     * Callers pass the views in the order image, text, title, button; the last two become the
     * public fields.
     */
    public TitleButtonBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView titleText, AppCompatButton actionButton) {
        super(obj, view, i);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }


}
