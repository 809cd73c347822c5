/*
 * Holds direct references to the buttons, text views and image views of an inflated layout. A
 * concrete subclass finds these views and passes them in; the ViewDataBinding base keeps the root
 * and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnNo;
    @NonNull
    public final TextView tvSelectedOption;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final MaterialButton btnYes;

    @NonNull
    public final AppCompatImageView ivWrong;
    @NonNull
    public final AppCompatImageView ivCorrect;

    /**
     * Fields are filled by argument position, not by name: the first MaterialButton goes to btnNo
     * and the second to btnYes. The two TextViews go to tvSelectedOption and then tvQuestion, and
     * the two image views to ivWrong and then ivCorrect.
     */
    public ActionButtonsLayoutBinding(Object l, View root, int localFieldCount
        , MaterialButton annotationBtn, TextView statusText, TextView titleText
        , MaterialButton solveBtn, AppCompatImageView drawingIcon, AppCompatImageView solutionIcon
        , LinearLayout answerLayout) {
        super(l, root, localFieldCount);
        this.btnNo = annotationBtn;
        this.tvSelectedOption = statusText;
        this.tvQuestion = titleText;
        this.btnYes = solveBtn;
        this.ivWrong = drawingIcon;
        this.ivCorrect = solutionIcon;
    }
}
