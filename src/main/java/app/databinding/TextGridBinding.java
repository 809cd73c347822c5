/*
 * Abstract base that keeps five of the eight views passed in as the text-view fields first to
 * fifth. The remaining three are dropped.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressLint("UnknownNullness")
public abstract class TextGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fifth;

  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView fourth;

  @NonNull
  public final AppCompatTextView second;

  @NonNull
  public final AppCompatTextView third;

  /**
   * Fields do not follow argument order. first is icon, second is message, third is
   * secondOptionText, and fourth and fifth are fourthOptionText and fifthOptionText. chevron,
   * firstOptionText and thirdOptionText are not stored.
   */
  public TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView icon, AppCompatImageView chevron, AppCompatTextView message,
      AppCompatTextView firstOptionText, AppCompatTextView secondOptionText,
      AppCompatTextView thirdOptionText, AppCompatTextView fourthOptionText,
      AppCompatTextView fifthOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = icon;
    this.second = message;
    this.third = secondOptionText;
    this.fourth = fourthOptionText;
    this.fifth = fifthOptionText;
  }
}
