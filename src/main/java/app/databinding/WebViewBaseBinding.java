package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final WebView webView;


    /**
     * Only progressBar and webView are kept as fields. The thresholdWebView argument is accepted
     * but not stored.
     */
    public WebViewBaseBinding(Object bindingComponent, View root
            , int localFieldCount, WebView thresholdWebView, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
