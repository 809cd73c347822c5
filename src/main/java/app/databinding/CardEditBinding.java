/*
 * Keeps typed references to an EditText, two ImageViews, three LinearLayouts and three TextViews
 * of a card layout, so callers reach them as fields instead of looking them up. The
 * ViewDataBinding base is built first from the object, root view and int; then each final field is
 * set exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardEditBinding extends ViewDataBinding {
    public final EditText inputEdit;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * Fields are filled by argument position, not by parameter order: firstLayout takes the second
     * LinearLayout, thirdLayout the fourth, valueText the fourth TextView and footerText the
     * fifth.
     */
    public CardEditBinding(Object obj, View view, int i, CardView cardView, EditText editText, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.inputEdit = editText;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.firstLayout = linearLayout2;
        this.secondLayout = linearLayout3;
        this.thirdLayout = linearLayout4;
        this.labelText = textView;
        this.valueText = textView4;
        this.footerText = textView5;
    }
}
