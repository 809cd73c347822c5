/*
 * Binds a layout whose RelativeLayout root holds one AppCompatTextView, which is handed to
 * AbstractTitleBinding. Views are collected into a two-slot array, then the root's plain tag is
 * cleared and its keyed tag is set to this binding. The dirty-flag methods only track whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class PleaseWaitBinding extends AbstractTitleBinding  {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        // The text view takes slot 1 because slot 0 holds the root.
        viewIndexMap.put(com.rentalio.msvgolive.R.id.tvPleaseWait, 1);
    }

    public PleaseWaitBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private PleaseWaitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view later. This runs
        // after the plain tag is cleared, which mapBindings has already read.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        this.invalidateAll();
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
