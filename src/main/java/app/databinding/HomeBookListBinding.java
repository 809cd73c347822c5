/*
 * Binds a book-list card layout to the fields of CardBaseBinding and keeps one dirty-flag word
 * that marks a pending bind. mapBindings fills a five-slot array from sViewsWithIds, and the
 * private constructor passes the slots to the superclass. The constructor then tags the root with
 * this binding and calls invalidateAll(). invalidateAll() sets the flags and requests a rebind,
 * executeBindings() clears them, and hasPendingBindings() reports whether they are nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class HomeBookListBinding extends CardBaseBinding {

    // Sparse array mapping view IDs to their indices for data binding
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RLHeader, 1);
        sViewsWithIds.put(R.id.tvChooseYourSub, 2);
        sViewsWithIds.put(R.id.board_grade, 3);
        sViewsWithIds.put(R.id.home_book_list, 4);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    //Initializes views using data binding
    public HomeBookListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 slots cover index 0 plus the four ids mapped to indexes 1 through 4. A smaller
        // count would leave home_book_list, at index 4, without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomeBookListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[2]
        );
        ((android.widget.RelativeLayout) this.secondaryView).setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding through this keyed tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    //Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    //Checks whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches the one around the writes in invalidateAll() and executeBindings(),
            // so this read sees their latest value.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
