/*
 * Binds a layout with a root RelativeLayout, a WebView and a ProgressBar. mapBindings fills three
 * slots, and the two inner views go to AbstractWebViewBinding2 with the progress bar first. The
 * root's tag is cleared and the binding registers itself on the root. The flag methods only track
 * whether a pass is owed, and a pass resets the flag without writing any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WebViewBinding7 extends AbstractWebViewBinding2 {

    /**
     * webView takes slot 1 and progressBar slot 2; slot 0 is the root.
     */
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.webView, 1);
        viewIndexMap.put(R.id.progressBar, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1L;

    public WebViewBinding7(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private WebViewBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass expects the ProgressBar before the WebView, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) views[2]
                , (android.webkit.WebView) views[1]
        );
        ((android.widget.RelativeLayout) views[0]).setTag(null);
        // Lets the binding be fetched from the root view under the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the full pass, since no expression is bound.
            this.dirtyFlags = 0;
        }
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
