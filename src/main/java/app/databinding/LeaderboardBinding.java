/*
 * Binds a LinearLayout root holding a RecyclerView and its progress bar, with no variables. The
 * constructor resolves the two views by id and passes them to the superclass. It then clears the
 * root's tag, stores itself on the root and calls invalidateAll so a rebind is queued.
 * executeBindings then has nothing to apply and just zeroes dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class LeaderboardBinding extends ResponseCallback  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_leaderboard fills slot 1 and rvLeaderboardProgressbar fills slot 2, which is why
        // mapBindings gets a size of 3.
        sViewsWithIds.put(R.id.rv_leaderboard, 1);
        sViewsWithIds.put(R.id.rvLeaderboardProgressbar, 2);
    }

    public long dirtyFlags = -1L;
    public LeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write visible to whichever thread later runs executeBindings.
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
