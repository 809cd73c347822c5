package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of two bindings whose screens read no fields: LeaderboardBinding (a list and its progress
 * bar) and WebViewBinding4 (a progress bar and a web view).
 */
public abstract class ResponseCallback extends ViewDataBinding {

    public ResponseCallback(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
    }

    public ResponseCallback(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
    }
}
