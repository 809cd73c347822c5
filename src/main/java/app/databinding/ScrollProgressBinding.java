/*
 * Abstract binding base that keeps four views in public final fields for subclasses and callers: a
 * NestedScrollView, a LinearLayout, a ProgressBar and a text view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollProgressBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  public ScrollProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, LinearLayout linearLayout, ProgressBar progressBar,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.textView = textView;
  }
}
