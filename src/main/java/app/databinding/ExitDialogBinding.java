/*
 * Binds a dialog whose RelativeLayout root holds six children found by id: a title, close icon,
 * image, description and two MaterialButtons. These go to the ActionButtonsLayoutBinding base in
 * its parameter order, with null in its last slot. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rentalio.msvgolive.R;

public class ExitDialogBinding extends ActionButtonsLayoutBinding {
    /**
     * Slots 1 to 6 for the six ids; with the root in slot 0 the array needs 7 entries, the count
     * given to mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order differs from slots: continue_button (slot 6) comes first and dialog_title (slot 1)
        // third. The final null fills a base parameter to which this binding maps no view.
        super(bindingComponent, root, 0, (MaterialButton) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (MaterialButton) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so the first pass runs after
        // construction finishes.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.dialog_title, 1);
        viewIdMap.put(R.id.icon_close, 2);
        viewIdMap.put(R.id.exit_image, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.exit_button, 5);
        viewIdMap.put(R.id.continue_button, 6);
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
