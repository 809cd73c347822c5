/*
 * Binds a layout holding two WebViews and a ProgressBar inside a RelativeLayout, and passes the
 * views to WebViewBaseBinding. The views are located once by id through
 * ViewDataBinding.mapBindings. After that the binding only tracks a dirty flag, since it has no
 * variables and executeBindings() writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PaymentWebBinding extends WebViewBaseBinding {

    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    public PaymentWebBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root RelativeLayout, and slots 1 to 3 come from VIEW_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private PaymentWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both WebViews share one type, so order alone routes them: bindings[2], from
        // paymentWebView, is the first argument, and bindings[1], from webView, is the third.
        super(bindingComponent, root, 0,
                (WebView) bindings[2],
                (ProgressBar) bindings[3],
                (WebView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Runs outside the monitor, after the flag is set.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX.put(R.id.webView, 1);
        VIEW_INDEX.put(R.id.paymentWebView, 2);
        VIEW_INDEX.put(R.id.progressBar, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
