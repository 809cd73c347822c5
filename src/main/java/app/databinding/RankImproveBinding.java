/*
 * Binds a MaterialCardView holding two text views onto RankCardBindingBase, with no variables. The
 * constructor resolves the texts by id and passes them along with the card. It then untags the
 * card, stores itself on the root and queues a rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class RankImproveBinding extends RankCardBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // user_top_rank takes slot 1 and rank_improve_msg takes slot 2. The card root is slot 0.
        sViewsWithIds.put(R.id.user_top_rank, 1);
        sViewsWithIds.put(R.id.rank_improve_msg, 2);
    }

    public long dirtyFlags = -1L;
    public RankImproveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RankImproveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping crosses over: slot 2 (rank_improve_msg) becomes textTitle and slot 1
        // (user_top_rank) becomes textSubtitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The superclass set cardView from slot 0, so this clears the root card's tag.
        this.cardView.setTag(null);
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
