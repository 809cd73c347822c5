/*
 * Base for a card binding with a title, a subtitle and the MaterialCardView around them. All three
 * are held as final fields, assigned once after ViewDataBinding is initialised with the observable
 * field count.
 */
package app.databinding;

import android.view.View;

public abstract class RankCardBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView textTitle;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.TextView textSubtitle;
    public RankCardBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textTitle
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.TextView textSubtitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.cardView = cardView;
        this.textSubtitle = textSubtitle;
    }
}
