/*
 * Abstract binding base that exposes a card, a container layout, a divider, four text views and a
 * WebView as public final fields. Subclasses fill these fields through the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class WebCardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final RelativeLayout containerLayout;
    public final View dividerView;
    public final TextView actionText;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final WebView webView;


    /**
     * The four TextView parameters share a type, so their order alone decides which view each
     * field gets. The constructor first hands the component, root and field count to
     * ViewDataBinding.
     */
    public WebCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, RelativeLayout outerLayout, View dividerView, RelativeLayout containerLayout, TextView actionText, ProgressBar progressBar, TextView messageText, AppCompatTextView labelText, TextView subtitleText, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.actionText = actionText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.webView = webView;
    }

}
