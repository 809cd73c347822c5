/*
 * Binds a layout made of a web view and a progress bar under a RelativeLayout root. dirtyFlags
 * holds the rebind state: invalidateAll() sets it to 1 and schedules a rebind, executeBindings()
 * returns it to 0, and hasPendingBindings() reads it, all while holding the instance's monitor.
 * Nothing is bound to the views, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WebProgressBinding extends WebViewBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.webView, 1);
        viewIds.put(R.id.progressBar, 2);
    }
    /**
     * Starts at -1 but is 1 once the constructor's call to invalidateAll() returns.
     */
    public long dirtyFlags = -1;

    public WebProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, 1 for the web view, 2 for the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private WebProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the progress bar before the web view, so slot 2 is passed
        // ahead of slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2], (android.webkit.WebView) bindings[1]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
