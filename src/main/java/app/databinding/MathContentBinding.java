/*
 * Abstract base for a math content binding that keeps only the contentLayoutSnap LinearLayout as a
 * public field. Its two constructors accept different view sets: one is built around text options
 * with an answer and a hint, the other around a MathJaxView in a container. Both pass the
 * component, root and field count up, then store the same layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public abstract class MathContentBinding extends ViewDataBinding {
  /**
   * Final, so each constructor assigns it exactly once, from the argument named contentLayoutSnap.
   * That argument is last in the first constructor and fifth in the second.
   */
  @NonNull
  public final LinearLayout contentLayoutSnap;
  public MathContentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView txtVwTitle, @NonNull ImageView imgVwIcon,
      @NonNull LinearLayout optionLayout, @NonNull TextView txtVwOptionA,
      @NonNull TextView txtVwOptionB, @NonNull TextView txtVwOptionC,
      @NonNull TextView txtVwOptionD, @NonNull TextView txtVwOptionE,
      @NonNull TextView txtVwAnswer, @NonNull TextView txtVwHint,
      @NonNull FrameLayout frameContent, @NonNull LinearLayout contentLayoutSnap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayoutSnap = contentLayoutSnap;
  }
  /**
   * Overload resolution picks this constructor by its RelativeLayout, MathJaxView and
   * AppCompatTextView parameters, which the other constructor lacks.
   */
  public MathContentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout containerLayout, @NonNull MathJaxView webViewDetail,
      @NonNull RelativeLayout webViewContainer,
      @NonNull LinearLayout contentLayoutSnap, @NonNull AppCompatTextView tvOptionA,
      @NonNull AppCompatTextView tvOptionB, @NonNull AppCompatTextView tvOptionC,
      @NonNull AppCompatTextView tvOptionD, @NonNull AppCompatTextView tvOptionE,
      @NonNull TextView txtVwA, @NonNull TextView txtVwOptionB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayoutSnap = contentLayoutSnap;
  }
}
