/*
 * Abstract binding base for a page with a header, a content area, a progress bar and a WebView. It
 * keeps those four views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, Guideline guideline9,
      Guideline guideline10, AppCompatImageView layoutPageTitle,
      ConstraintLayout contentLayout, ProgressBar progressBar,
      AppCompatTextView textView, WebView webView) {
    // The superclass gets only the component, root and field count. The four final fields are each
    // assigned exactly once, right after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
