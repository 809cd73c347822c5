/*
 * Binds a NestedScrollView screen containing a header text, a LinearLayout and a progress bar,
 * with no variables. The constructor resolves those views with mapBindings and passes the scroll
 * root first, then the rest in superclass order. It then untags the root, stores itself on it and
 * calls invalidateAll. executeBindings has nothing to update and only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class ScrollProgressBinding2 extends ScrollProgressBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvHeader, parent and progress take slots 1 to 3 after the root at slot 0, which gives
        // the size of 4.
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    public long dirtyFlags = -1L;
    public ScrollProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ScrollProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // scrollView is the inherited field that received slot 0, the root scroll view.
        this.scrollView.setTag(null);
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
