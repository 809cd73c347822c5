/*
 * Binds a layout rooted in a RelativeLayout to a progressBar view and a root_container FrameLayout
 * for the LoadingBinding parent, which DayCircleBinding also extends with other view types. A
 * single dirty flag is set to 1 by invalidateAll() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ProgressBinding extends LoadingBinding  {

    /**
     * Slot 0 is the root, so mapped ids start at 1.
     */
    public static final SparseIntArray viewIndexes;

    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.root_container, 1);
        viewIndexes.put(R.id.progressBar, 2);
    }
    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, root_container and progressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar from slot 2 is passed before the FrameLayout from slot 1, matching the
        // parent constructor's order.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (FrameLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Last step, after the root carries the binding tag, so the flags are set and requestRebind() is
        // called on a fully wired binding.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock that hasPendingBindings() also takes, so the two never see a
            // half-written flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() has run after the last invalidateAll().
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        return false;
    }
}
