/*
 * Binds a layout with a RelativeLayout root, one AppCompatImageView and seven AppCompatTextViews
 * found by id. The public constructor fills a 9-slot array from the static id table. The private
 * one passes slots 1 to 8 to the superclass, clears the root's tag, registers itself on the root
 * and marks itself dirty. With no variables or observed fields, executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class UpgradeBinding extends TextGridBinding  {

    /**
     * Eight ids in slots 1 to 8, plus the root at slot 0, give the array size of 9.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivSad, 1);
        viewsWithIds.put(R.id.tvOops, 2);
        viewsWithIds.put(R.id.tvFirstText, 3);
        viewsWithIds.put(R.id.tvSecondText, 4);
        viewsWithIds.put(R.id.tvThirdText, 5);
        viewsWithIds.put(R.id.btnUpgrade, 6);
        viewsWithIds.put(R.id.tvInfoSecondary, 7);
        viewsWithIds.put(R.id.tvNoThanks, 8);
    }

    public UpgradeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }
    private UpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven arguments share the type AppCompatTextView, so the compiler cannot catch a swapped
        // slot. The order here (6, then the image in 1, then 3, 7, 8, 2, 4, 5) has to match the
        // superclass parameters one for one.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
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
