/*
 * Abstract data-binding base for an image alongside two option cards. After ViewDataBinding
 * receives the component, root and field count, the image and both MaterialCardViews are kept as
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseOptionCardsBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;

    /**
     * firstCard and secondCard share a type, so argument order alone decides which card each field
     * holds.
     */
    public BaseOptionCardsBinding(Object compo, View root, int localFieldCount
        , AppCompatImageView imageView
        , MaterialCardView firstCard
        , MaterialCardView secondCard
        , AppCompatTextView number1
        , AppCompatTextView optionFirst
    ) {
        super(compo, root, localFieldCount);
        this.imageView = imageView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

}
