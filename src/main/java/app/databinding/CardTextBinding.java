/*
 * Keeps final references to a MaterialCardView and two TextViews of a layout, assigned once in the
 * constructor after the ViewDataBinding base is built from the object, root view and int.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends ViewDataBinding {
    public CardTextBinding(Object obj, View view, int i, MaterialCardView materialCardView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.cardView = materialCardView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    public final MaterialCardView cardView;

    public final TextView firstText;

    public final TextView secondText;

}
