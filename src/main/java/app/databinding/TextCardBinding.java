/*
 * Keeps final references to an AppCompatTextView and a MaterialCardView of a layout, set once in
 * the constructor after the ViewDataBinding base is built from the object, root view and int.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TextCardBinding extends ViewDataBinding {
    public TextCardBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout, MaterialCardView materialCardView) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.cardView = materialCardView;
    }

    public final AppCompatTextView titleText;

    public final MaterialCardView cardView;
}
