/*
 * Binding for a layout holding a WebView and a ProgressBar under a RelativeLayout root, with no
 * binding expressions. mapBindings fills three slots, and the private constructor passes the
 * progress bar and web view to AbstractWebViewBinding. It then clears the root tag, registers the
 * binding on the root and marks it dirty. Afterwards the methods only set, clear or test
 * mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WebDashboardBinding extends AbstractWebViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // web_dashboard takes slot 1 and progress_bar slot 2; slot 0 is the root, giving the count
        // of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_dashboard, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public long mDirtyFlags = -1L;

    public WebDashboardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the ProgressBar from slot 2 before the WebView from slot 1, matching the
        // alphabetical order of their id names.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2],
                (WebView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; the layout has no binding expressions to execute.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns whether any binding expressions are dirty, requiring a rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L; }
    }

    /**
     * Marks current bindings as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks pending; executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and keeps nothing.
     */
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
