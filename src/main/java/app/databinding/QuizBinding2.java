/*
 * Holds the views of a quiz screen, plus a nested ViewScreenHeaderBinding, as public final fields
 * that a subclass fills once through the constructor. The fields cover the question and option
 * recyclers, answer entry, three radio choices, a submit button, timing and progress, and text
 * views for scores, hints, paging, titles and options A to G. The constructor sets up
 * ViewDataBinding first and then stores each field from the parameter of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuizBinding2 extends ViewDataBinding {
    public final RecyclerView questionsRecycler;

    public final RelativeLayout quizLayout;

    public final AppCompatButton submitButton;

    public final AppCompatTextView questionCountText;

    public final RecyclerView optionsRecycler;

    public final AppCompatEditText answerInput;

    public final RelativeLayout bottomLayout;

    /**
     * A binding object rather than a view, so the header's own views are reached through it.
     */
    public final ViewScreenHeaderBinding headerBinding;

    public final AppCompatTextView timerText;

    public final ProgressBar progressBar;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final TextView scoreText;

    public final TextView explanationText;

    public final TextView hintText;

    public final TextView pageText;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The option texts mix types. B and E are declared AppCompatTextView and the rest TextView, so
     * a subclass must pass an AppCompatTextView for those two positions.
     */
    public final TextView optionAText;

    public final AppCompatTextView optionBText;

    public final TextView optionCText;

    public final TextView optionDText;

    public final AppCompatTextView optionEText;

    public final TextView optionFText;

    public final TextView optionGText;

    /**
     * Fields are assigned by parameter name, so which found view each field holds depends entirely
     * on the argument position a subclass uses in this long list.
     */
    public QuizBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout answerLayout, RecyclerView questionsRecycler,
        RelativeLayout quizLayout, AppCompatButton submitButton,
        AppCompatTextView questionCountText, RecyclerView optionsRecycler,
        AppCompatEditText answerInput, RelativeLayout bottomLayout,
        ViewScreenHeaderBinding headerBinding, AppCompatTextView timerText,
        LinearLayout choiceLayout, ProgressBar progressBar,
        RadioGroup optionsGroup, RadioButton optionOne,
        RadioButton optionTwo, RadioButton optionThree,
        TextView scoreText, TextView explanationText, TextView hintText,
        TextView pageText, TextView titleText, TextView subtitleText,
        TextView optionAText, AppCompatTextView optionBText,
        TextView optionCText, TextView spareTextOne, TextView optionDText,
        AppCompatTextView optionEText, TextView spareTextTwo,
        TextView optionFText, TextView optionGText) {
      // Runs before any field is stored, as Java requires.
      super(_bindingComponent, _root, _localFieldCount);
      this.questionsRecycler = questionsRecycler;
      this.quizLayout = quizLayout;
      this.submitButton = submitButton;
      this.questionCountText = questionCountText;
      this.optionsRecycler = optionsRecycler;
      this.answerInput = answerInput;
      this.bottomLayout = bottomLayout;
      this.headerBinding = headerBinding;
      this.timerText = timerText;
      this.progressBar = progressBar;
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.optionThree = optionThree;
      this.scoreText = scoreText;
      this.explanationText = explanationText;
      this.hintText = hintText;
      this.pageText = pageText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.optionAText = optionAText;
      this.optionBText = optionBText;
      this.optionCText = optionCText;
      this.optionDText = optionDText;
      this.optionEText = optionEText;
      this.optionFText = optionFText;
      this.optionGText = optionGText;
    }
}
