/*
 * Abstract binding base that keeps only the cardLayout argument as a field. The image view, card
 * view and text view passed alongside it are accepted by the constructor but not stored anywhere.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ConstraintLayout cardLayout;

    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout cardLayout, MaterialCardView cardView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
    }
}
