/*
 * Abstract base holding six views of a form layout in public final fields, each assigned once by
 * the constructor from the views a subclass passes in. Parameter order differs from field order,
 * and the title and subtitle parameters land in titleText and subtitleText.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressLint("UnknownNullness")
public abstract class FormInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final MaterialCardView inputCard;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses must pass views in this exact parameter order. Two views of the same class in
   * swapped positions, such as title and subtitle, still compile but fill the wrong fields.
   */
  public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, AppCompatCheckBox checkBox, AppCompatEditText inputText,
      MaterialCardView inputCard, AppCompatTextView title, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.inputText = inputText;
    this.inputCard = inputCard;
    this.titleText = title;
    this.subtitleText = subtitle;
  }
}
