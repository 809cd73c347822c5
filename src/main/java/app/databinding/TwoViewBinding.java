/*
 * Parent binding type that holds two views as leftView and rightView, with two constructors for
 * layouts whose views differ in type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {

    /**
     * Typed Object because the constructors store different classes here, a FrameLayout and a
     * CardView or two TextViews, so callers must cast.
     */
    public final Object leftView;
    public final Object rightView;

    /**
     * Used for layouts whose side views are a FrameLayout and a CardView.
     */
    public TwoViewBinding(Object obj, View view, int i, RelativeLayout relativeLayout, AppCompatTextView textView, AppCompatImageView imageView, FrameLayout frameLayout, CardView cardView, AppCompatTextView textView1) {
        super(obj, view, i);
        this.leftView = frameLayout;
        this.rightView = cardView;
    }



    /**
     * Here the fifth and sixth arguments, both TextViews, become leftView and rightView.
     */
    public TwoViewBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.leftView= textView3;
        this.rightView = textView4;
    }


}
