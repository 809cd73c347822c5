/*
 * Abstract base for a question detail binding whose only kept field is contentLayout. Its two
 * constructors take different view sets. One has a header, a hint list and a scroll view; the
 * other has a constraint layout, an answer barrier and card views. Each stores its own
 * contentLayout argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public abstract class QuestionDetailBinding extends ViewDataBinding {
  /**
   * Declared as Object, which lets it hold either argument type: a FrameLayout from the first
   * constructor or a ConstraintLayout from the second. A caller must check or cast it before using
   * it as either kind of view.
   */
  @NonNull
  public final Object contentLayout;

  public QuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, AppCompatTextView textTitle, AppCompatTextView textSubtitle,
      ImageView btnShowHow, AppCompatImageView btnHelpline, AppCompatImageView btnOverflow,
      LinearLayout btnShowHowLink, FrameLayout contentLayout, MathJaxView mathJaxView,
      NestedScrollView nsvContent, TextView textAccuracy, LinearLayout emptyState,
      RecyclerView textHint, TextView textMark, RelativeLayout titleLayout,
      TextView titleQuestionNumber, TextView txtAdditionalInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  /**
   * Both constructors take 17 views after the field count, so only the parameter types pick this
   * one, starting with the Barrier in first place.
   */
  public QuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAnswer, ConstraintLayout btnExplanation, ConstraintLayout contentLayout,
      RelativeLayout emptyState, AppCompatTextView imgQuestionPaper, AppCompatTextView imgTopicTitle,
      MathJaxView mathJaxView, MaterialCardView passageLayout,
      MaterialCardView questionPaperLayout, AppCompatImageView solutionLink,
      AppCompatImageView typeImage, TextView txtAnswer, TextView txtDifficulty, TextView txtMarks,
      TextView txtQuestionNumber, TextView txtScorePath, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
