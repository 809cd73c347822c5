/*
 * Base binding for a layout that includes a MathJaxView. A subclass passes in thirteen located
 * views, and this class stores contentLayout as its only field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public abstract class MathJaxLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The binding component, root and observed-field count go to ViewDataBinding first. Only the
     * contentLayout argument is then assigned to a field.
     */
    public MathJaxLayoutBinding(Object l, View root, int localFieldCount
            , RelativeLayout headerLayout, TextView txtInfoText, MathJaxView mWebView
            , RelativeLayout descriptionLayout, RelativeLayout howToWriteLayout, RelativeLayout writeExpressionLayout
            , LinearLayout contentLayout, ImageView iconClose
            , ImageView tvExpressionTip
            , TextView tvInfoTitle, TextView tvFormulatips, TextView tvHintText
            , TextView tvMathsapp) {
        super(l, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
