/*
 * Binds a layout with a CardView root and three views found by id: an AppCompatTextView, a
 * TextView and an AppCompatImageView. The public constructor builds a 4-slot array with
 * mapBindings. The private one passes slots 3, 1 and 2 to the superclass, then clears the root's
 * tag, registers itself and marks itself dirty. No variables or observed fields exist, so
 * rebinding only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class NoInternetBinding2 extends AbstractListBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_dialog_close, 1);
        viewsWithIds.put(R.id.textOOps, 2);
        viewsWithIds.put(R.id.imgNoInternet, 3);
    }

    public NoInternetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }
    private NoInternetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not slot order: the image view from slot 3 goes first. Reordering
        // these casts would hand views to the wrong superclass parameters, or fail with a
        // ClassCastException where the types differ.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
