/*
 * Base for a binding that exposes an image, a progress bar and a WebView as final fields. They are
 * assigned in that order from the subclass constructor once ViewDataBinding has been initialised.
 */
package app.databinding;

import android.view.View;

public abstract class WebProgressBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    public WebProgressBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
