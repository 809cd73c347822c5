/*
 * Holds direct references to the two Material cards and six text views of one layout. A concrete
 * subclass maps the views and passes them to the constructor, which stores each in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGridBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * other classes read it at run time instead of inlining a copy.
     */
    public static final int DEFAULT_VALUE;

    public final MaterialCardView card1;

    public final MaterialCardView card2;

    public final AppCompatTextView icon1;

    public final AppCompatTextView icon2;

    public final AppCompatTextView icon3;

    public final AppCompatTextView icon4;

    public final AppCompatTextView icon5;

    public final AppCompatTextView icon6;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameters match the final fields one to one and in the same order.
     */
    public CardGridBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final MaterialCardView card1View, final MaterialCardView card2View, final AppCompatTextView icon1View, final AppCompatTextView icon2View, final AppCompatTextView icon3View, final AppCompatTextView icon4View, final AppCompatTextView icon5View, final AppCompatTextView icon6View) {
        super(_bindingComponent, _root, _localFieldCount);

        card1 = card1View;
        card2 = card2View;
        icon1 = icon1View;
        icon2 = icon2View;
        icon3 = icon3View;
        icon4 = icon4View;
        icon5 = icon5View;
        icon6 = icon6View;
    }
}
