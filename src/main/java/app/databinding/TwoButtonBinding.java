/*
 * Gives typed access to the cancel and OK buttons of a two-button layout. The constructor receives
 * the layout's containers and label along with the buttons, and stores the two buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnOk;

    /**
     * The buttons come last, after three linear layouts and a label.
     */
    public TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerExtra, LinearLayout checkboxLayout, LinearLayout buttonLayout, TextView labelTxtVw, AppCompatButton btnCancel, AppCompatButton btnOk) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }
}
