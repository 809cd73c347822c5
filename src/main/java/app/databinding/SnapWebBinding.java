/*
 * Binds a layout with a web view, an image and a progress bar under a ConstraintLayout root; all
 * three are found by id and passed to the base class. dirtyFlags is the only rebind state:
 * invalidateAll() sets it and schedules a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it, each under the instance's monitor. No variable is bound, so a
 * rebind leaves the views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SnapWebBinding extends WebProgressBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.webView, 1);
        viewIds.put(R.id.imgVwAddSnap, 2);
        viewIds.put(R.id.progressBar, 3);
    }
    /**
     * Starts at -1 but is 1 once the constructor's call to invalidateAll() returns.
     */
    public long dirtyFlags = -1;

    public SnapWebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in slot 0 and the three ids in slots 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SnapWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the image, progress bar and web view in that order, which
        // differs from their slot order of 2, 3, 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2], (android.widget.ProgressBar) bindings[3]
                , (android.webkit.WebView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
