/*
 * Abstract base binding that keeps public references to a ProgressBar and a WebView handed in by a
 * subclass. It first forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

	public final ProgressBar progressBar;
	public final WebView web;

	public WebViewBinding(Object _bindingComponent
			, View _root
			, int _localFieldCount
			, ProgressBar progressbar
			, WebView webview
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressbar;
		this.web = webview;
	}
}
