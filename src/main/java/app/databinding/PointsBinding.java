/*
 * Binds the points card layout, which has no variables. The static table gives each child view id
 * a slot in the bindings array, and the public constructor fills that array with mapBindings and
 * passes the typed views to CardItemBinding. Construction then tags the root with this binding and
 * calls invalidateAll, which sets the dirty bit and requests a rebind. executeBindings only clears
 * that bit, so a rebind has nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

/**
 * Binding for view_points, the points card included in the home screen. The root card is slot 0
 * and the three ids take slots 1 to 3.
 */
public class PointsBinding extends CardItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor casts: 1 is the
        // ConstraintLayout, 2 the image and 3 the count text.
        sViewsWithIds.put(R.id.clPoints, 1);
        sViewsWithIds.put(R.id.imgPoints, 2);
        sViewsWithIds.put(R.id.tvPointsCount, 3);
    }

    public long mDirtyFlags = -1L;

    public PointsBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 4 holds the root card at slot 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[0], (AppCompatTextView) bindings[3]);
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and hasPendingBindings reports true until executeBindings
            // resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
