/*
 * Abstract binding base that keeps a ProgressBar and a WebView in public final fields, which the
 * constructor sets after ViewDataBinding is initialized, plus a static constant fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBinding2 extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final WebView webView;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }


    public WebProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
