/*
 * Abstract holder that gives subclasses direct access to a WebView and a ProgressBar, both set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {

  public final ProgressBar progressBar;
  public final WebView webView;

  public WebContentBinding(Object component, View bindingViews , int i, ProgressBar progressBar,
      WebView webView  ) {
    super(component, bindingViews, i);
    this.progressBar = progressBar;
    this.webView = webView;

  }


}
