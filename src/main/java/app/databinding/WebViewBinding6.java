/*
 * Binds a layout of a RelativeLayout root that holds a web view and a progress bar. mapBindings
 * fills a 3-slot array. The two child views go to the superclass with the progress bar first, and
 * the root is used only to clear its tag. One dirty flag is all the state, set by invalidateAll
 * and cleared by executeBindings.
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

public class WebViewBinding6 extends WebViewBindingBase2 {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(R.id.webView, 1);
        viewIdMap.put(R.id.progressBar, 2);
    }

    public WebViewBinding6(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    // Receives the views found by mapBindings.
    private WebViewBinding6(DataBindingComponent component, View view, Object[] bindings) {
        // The progress bar from index 2 is passed before the web view from index 1, matching the
        // superclass's parameter order.
        super(component, view, 0, (ProgressBar) bindings[2], (WebView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and requests the first rebind, so pending work is reported until it runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes a rebind, because nothing is bound to data.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
