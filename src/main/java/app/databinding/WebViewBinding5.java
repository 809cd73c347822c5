/*
 * Binds a FrameLayout holding a WebView and a ProgressBar. viewIdMap puts the WebView in slot 1
 * and the progress bar in slot 2, and mapBindings returns 3 slots with the root in slot 0. The
 * private constructor passes progress bar and WebView to WebProgressBinding2 in that order, clears
 * the root's plain tag, stores this binding under R.id.dataBinding and calls invalidateAll. The
 * rebind methods only track dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WebViewBinding5 extends WebProgressBinding2 {

    /**
     * Two ids map to slots 1 and 2; slot 0 is the root FrameLayout.
     */
    public   static final SparseIntArray viewIdMap;

    /**
     * -1 reads as pending before invalidateAll sets it to 1.
     */
    public   long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 1);
        viewIdMap.put(R.id.progressBar, 2);
    }


    /**
     * mapBindings is asked for 3 slots with no includes; localFieldCount is 0.
     */
    public WebViewBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap)
        );
    }

    private WebViewBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // The progress bar (slot 2) comes before the WebView (slot 1) because that is the parent's
        // parameter order.
        super(bindingComponent, root, localFieldCount
                , (ProgressBar) bindings[2]
                , (WebView) bindings[1]

        );
        ((FrameLayout) bindings[0]).setTag(null);

        // The keyed tag is kept apart from the plain tag cleared on the root above, so the binding
        // can be found from the root.
        root.setTag( R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means the flag is nonzero, which holds from construction until the first
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a pass through ViewDataBinding after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }
}
