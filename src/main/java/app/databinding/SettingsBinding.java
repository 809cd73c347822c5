/*
 * Concrete binding for a settings list with help, terms and privacy rows and a logout text.
 * mapBindings fills a five-slot array, with the LinearLayout root in slot 0 and the mapped views
 * in slots 1 to 4, and the private constructor passes them to ItemBaseBinding. invalidateAll(),
 * hasPendingBindings() and executeBindings() share dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SettingsBinding extends ItemBaseBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.help_container, 1);
        viewIdToIndex.put(R.id.term_container, 2);
        viewIdToIndex.put(R.id.privacy_container, 3);
        viewIdToIndex.put(R.id.text_logout, 4);
    }

    /**
     * All bits set until executeBindings() clears them.
     */
    public long dirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ItemBaseBinding's parameters: help_container (1), privacy_container
        // (3), term_container (2), then text_logout (4).
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[2],
                (TextView) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root is tagged, so a scheduled rebind finds the binding fully built.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings() resets the value to 0.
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
