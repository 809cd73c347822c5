/*
 * Holds one form layout's views (an EditText, a ToggleButton, icons, rows and labels) as public
 * final fields that a concrete binding subclass fills through the constructor. The subclass finds
 * the views and passes them in; the constructor forwards the binding component, root view and
 * local field count to ViewDataBinding first, then assigns the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase2 extends ViewDataBinding {

    public final EditText phoneInput;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final ToggleButton toggleSwitch;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * Three ImageView and four LinearLayout parameters sit side by side, so only argument position
     * decides which view lands in iconOne or layoutTwo; a swapped call still compiles.
     */
    public FormBindingBase2(Object _bindingComponent, View _root, int
            _localFieldCount, CardView cardView, EditText phoneInput,
                               ImageView iconOne, ImageView iconTwo,
                               ImageView iconThree,
                               LinearLayout layoutOne,
                               LinearLayout extraLayout,
                               LinearLayout layoutTwo,
                               LinearLayout layoutThree,
                               ProgressBar progressBar,
                               ToggleButton toggleSwitch,
                               TextView textOne,
                               TextView textTwo,
                               TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.toggleSwitch = toggleSwitch;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
