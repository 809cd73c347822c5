/*
 * Abstract data-binding holder for a web page screen that stores a ProgressBar and a WebView after
 * ViewDataBinding is built from the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    public AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = progressBar;
        this.webView = webView;
    }
}
