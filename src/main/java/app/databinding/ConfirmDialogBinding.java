/*
 * Concrete binding for a confirm dialog with a message text view and no and yes buttons.
 * mapBindings fills a four-slot array from the inflated root, and the private constructor passes
 * the typed views to AbstractTextBinding. dirtyFlags is set by invalidateAll(), read by
 * hasPendingBindings() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ConfirmDialogBinding extends AbstractTextBinding {

    /**
     * Slot 0 is the root view, so ids start at 1 and mapBindings is asked for 4 slots: 3 mapped
     * ids plus the root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.tv, 1);
        viewIdToIndex.put(R.id.btn_no, 2);
        viewIdToIndex.put(R.id.btn_yes, 3);
    }

    public long dirtyFlags = -1;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows AbstractTextBinding's parameters, not slot order: btn_no (2), btn_yes
        // (3), then tv (1).
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                1);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so the fields are set before requestRebind().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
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
