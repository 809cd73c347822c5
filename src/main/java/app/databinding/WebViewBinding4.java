/*
 * Binds a RelativeLayout root holding a WebView and a ProgressBar, found through a three-slot
 * mapBindings call: the root at 0, web at 1, progress_bar at 2. Both views go to
 * ResponseCallback's constructor, and the root is tagged with this binding. invalidateAll queues a
 * pass that executeBindings completes by resetting dirtyFlags, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WebViewBinding4 extends ResponseCallback  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public long dirtyFlags = -1L;

    public WebViewBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar is passed before the WebView, the reverse of their slots (2, then 1).
        // The superclass's parameter order decides this, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; with a local field count of 0, no fields are observed.
        return false;
    }
}
