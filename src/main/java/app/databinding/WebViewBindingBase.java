/*
 * Base for a binding that exposes a WebView as a final field, set once by the subclass after
 * ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.webkit.WebView webView;
    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
