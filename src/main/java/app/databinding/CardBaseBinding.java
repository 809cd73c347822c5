/*
 * Abstract binding base with four constructor shapes. Each shape keeps exactly two of its widget
 * arguments in the untyped fields primaryView and secondaryView and drops the rest. Subclasses
 * pick a shape by argument types, and readers of the two fields must cast back to the widget class
 * that shape stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class CardBaseBinding extends ViewDataBinding {
    /**
     * Typed as Object: depending on the constructor it holds a TextView, AppCompatTextView,
     * AppCompatImageView or ConstraintLayout.
     */
    public final Object primaryView;
    public final Object secondaryView;

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, TextView descText, RecyclerView listView, RelativeLayout relativeLayoutBadge, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // Keeps descText and relativeLayoutBadge; relativeLayout, listView and titleText are not
        // stored.
        this.primaryView = descText;
        this.secondaryView = relativeLayoutBadge;
    }

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView badgeText, GifImageView gifImage, AppCompatButton button, AppCompatTextView primaryTextConst, AppCompatTextView primaryTextCreate) {
        super(bindingComponent, root, localFieldCount);
        // gifImage becomes secondary and primaryTextConst primary; badgeText, button and
        // primaryTextCreate are dropped.
        this.secondaryView = gifImage;
        this.primaryView = primaryTextConst;
    }

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatImageView threeDotImage, ConstraintLayout relativeLayoutDots, MaterialCardView cardView, AppCompatTextView descText) {
        super(bindingComponent, root, localFieldCount);
        // Keeps iconImage and relativeLayoutDots; threeDotImage, cardView and descText are
        // dropped.
        this.primaryView = iconImage;
        this.secondaryView = relativeLayoutDots;
    }

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ConstraintLayout relativeLayoutHeader, RecyclerView listView, TabLayout tabLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // Keeps relativeLayoutHeader and tabLayout; cardView, listView and titleText are dropped.
        this.primaryView = relativeLayoutHeader;
        this.secondaryView = tabLayout;
    }
}
