/*
 * Abstract data-binding base whose constructor accepts a large set of views from a
 * constraint-based layout. It forwards only the component, root and local field count to
 * ViewDataBinding and declares no fields, so none of those views can be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseComplexLayoutBinding extends ViewDataBinding {

    /**
     * Subclasses must pass views in this exact parameter order. The two Guidelines, the divider
     * Views, the image views and the four text views share types, so two of them swapped would
     * still compile.
     */
    public BaseComplexLayoutBinding(Object compo, View root, int localFieldCount
        , ConstraintLayout constraintLayout
        , AppCompatButton button
        , RelativeLayout valueContainer
        , Guideline startGuideline
        , Guideline endGuideline
        , View dividerTopView
        , AppCompatImageView imageViewFirst
        , AppCompatImageView imageViewSecond
        , LinearLayout numbericContainer
        , MaterialCardView cardView
        , View dividerBottomView
        , AppCompatTextView textViewFirst
        , AppCompatTextView textViewSecond
        , AppCompatTextView textViewThird
        , View dividerFourthView
        , AppCompatTextView textViewFourth
    ) {
        super(compo, root, localFieldCount);
    }

}
