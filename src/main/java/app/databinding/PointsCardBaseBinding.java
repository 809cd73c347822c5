/*
 * Abstract binding that takes eleven card and text views but keeps only the root card, exposed as
 * rootCard; every other argument is dropped once the constructor returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PointsCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView rootCard;

    /**
     * Only root1 is stored; cardViewLevel, cardViewProgress and all the text view parameters reach
     * no field here.
     */
    public PointsCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    MaterialCardView cardViewLevel,
                                    MaterialCardView cardViewProgress,
                                    AppCompatTextView iconQuestion,
                                    AppCompatTextView imgTrophy,
                                    MaterialCardView root1,
                                    AppCompatTextView tvLearnMoreAbout,
                                    AppCompatTextView tvLevel,
                                    AppCompatTextView tvNextUp,
                                    AppCompatTextView tvPoints,
                                    AppCompatTextView tvProgress,
                                    AppCompatTextView tvYourMsvgoPoints) {
        super(bindingComponent, root, localFieldCount);
        this.rootCard = root1;
    }

}
