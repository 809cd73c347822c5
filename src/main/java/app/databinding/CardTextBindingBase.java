/*
 * Base for a card binding that exposes the MaterialCardView and its main label as final fields.
 * The subclass constructor sets them once, after ViewDataBinding is set up with the observable
 * field count.
 */
package app.databinding;

import android.view.View;

public abstract class CardTextBindingBase extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView textLabel;
    public final com.google.android.material.card.MaterialCardView cardView;
    public CardTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatTextView textSubLabel
        , androidx.appcompat.widget.AppCompatTextView textLabel
        , android.view.View Guideline
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.textLabel = textLabel;
    }
}
