/*
 * Concrete binding for a card that holds one RecyclerView of more-menu entries. mapBindings fills
 * a two-slot array, with the MaterialCardView root in slot 0 and the recycler in slot 1, and the
 * private constructor passes the recycler to RecyclerBinding2. dirtyFlags is set by
 * invalidateAll(), read by hasPendingBindings() and cleared by executeBindings(), each under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class MoreMenuBinding extends RecyclerBinding2 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.recyclerViewMoreMenu, 1);
    }

    public long dirtyFlags = -1;

    public MoreMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private MoreMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                1);

        ((MaterialCardView) bindings[0]).setTag(null);
        // Tags the root with this binding under the dataBinding id, right after its plain tag was
        // cleared.
        root.setTag(R.id.dataBinding, this);
        // Runs after the fields are set. It marks the binding dirty, then calls requestRebind().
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
