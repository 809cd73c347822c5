/*
 * Holds one layout's views as public final fields for a concrete binding subclass to fill. The
 * constructor takes seventeen view arguments and forwards the binding component, root view and
 * local field count to ViewDataBinding. It then stores the icon, progress bar and text views that
 * its fields name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public final ImageView iconOne;
    public final TextView textOne;
    public final TextView textTwo;
    public final ImageView iconTwo;
    public final ProgressBar progressBar;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Ten TextView and five ImageView parameters are mixed in one list, so argument position alone
     * decides the field: iconOne is the third parameter and textOne the eighth.
     */
    public ProgressBindingBase(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView backgroundImage, TextView titleText,
                                  ImageView iconOne, TextView subtitleText,
                                  TextView hintText,
                                  TextView valueText,
                                  TextView detailText,
                                  TextView textOne,
                                  ImageView badgeImage,
                                  ImageView overlayImage,
                                  TextView textTwo,
                                  ImageView iconTwo,
                                  ProgressBar progressBar,
                                  LinearLayout containerLayout,
                                  TextView textThree,
                                  TextView textFour,
                                  TextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.iconTwo = iconTwo;
        this.progressBar = progressBar;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
}
