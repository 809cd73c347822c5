/*
 * Abstract base for a binding that exposes an action button, a message view and a title view as
 * final public fields. They are set once by the constructor after the ViewDataBinding base is
 * built, and a concrete subclass maps the views and calls it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FreeTrialDaysBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView titleView;

  public FreeTrialDaysBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView iconView, @NonNull MaterialButton actionButton,
      @NonNull AppCompatTextView messageView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }
}
