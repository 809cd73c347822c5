/*
 * Binding for a layout with three row containers and a text view under a LinearLayout root, with
 * no binding expressions. The public constructor maps the tree into five slots. The private one
 * passes the typed views to ItemBaseBinding, clears the root tag, registers the binding and marks
 * it dirty. After that, mDirtyFlags under the instance lock is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SettingsBinding2 extends ItemBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_container, 1);
        sViewsWithIds.put(R.id.term_container, 2);
        sViewsWithIds.put(R.id.privacy_container, 3);
        sViewsWithIds.put(R.id.text_logout, 4);
    }

    public long mDirtyFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 1, 3, 2, 4 matches the id names help_container, privacy_container,
        // term_container and text_logout sorted alphabetically.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[2],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes the binding retrievable from the root through DataBindingUtil.getBinding.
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
            return mDirtyFlags != 0L;

        }
    }

    /**
     * Marks current bindings as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 means pending until the scheduled rebind calls executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id; nothing is stored.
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
