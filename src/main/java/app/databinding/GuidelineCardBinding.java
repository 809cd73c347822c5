/*
 * Abstract binding base for a card layout. It forwards the component, root view and local field
 * count to ViewDataBinding and keeps only the rootLayout argument, as containerLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class GuidelineCardBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout containerLayout;

    public GuidelineCardBinding(
            Object component,
            View view,
            int localFieldCount,
            ConstraintLayout firstLayout,
            ConstraintLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            TextView actionText,
            MaterialCardView cardView,
            Guideline guideline,
            TextView txt1,
            TextView txt2) {

        super(component, view, localFieldCount);
        // A subclass must pass the layout's root container in the rootLayout position, or
        // containerLayout will refer to a different view.
        this.containerLayout = rootLayout;
    }
}
