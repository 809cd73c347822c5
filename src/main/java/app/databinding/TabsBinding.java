/*
 * Binds a ConstraintLayout root holding a CardView, a RecyclerView, a TabLayout and a text view,
 * with no variables. The constructor looks the views up by id and passes them to the superclass in
 * its own order. It then clears the tag of the view held in the inherited primaryView field, links
 * itself to the root and marks itself dirty. The rebind methods only set and clear dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class TabsBinding extends CardBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids fill slots 1 to 4 behind the root at slot 0, so mapBindings gets 5.
        sViewsWithIds.put(R.id.textS2s, 1);
        sViewsWithIds.put(R.id.solvedList, 2);
        sViewsWithIds.put(R.id.linLayImage, 3);
        sViewsWithIds.put(R.id.tab_indicator, 4);
    }

    public long dirtyFlags = -1L;
    public TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot numbers: linLayImage at slot 3 is the first view
        // argument, and the root at slot 0 is the second.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) primaryView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
