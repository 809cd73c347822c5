/*
 * Concrete binding for a walkthrough page with an image, a heading, a description and three
 * guidelines in a RelativeLayout root. mapBindings fills a seven-slot array, and the private
 * constructor passes the mapped views to ButtonLayoutBinding, with null in two parameters that
 * have no slot in this table. invalidateAll(), hasPendingBindings() and executeBindings() share
 * dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WalkThroughBinding extends ButtonLayoutBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.imgWalkThrough, 1);
        viewIdToIndex.put(R.id.tvTextHeading, 2);
        viewIdToIndex.put(R.id.tvTextDesc, 3);
        viewIdToIndex.put(R.id.guideLineSixty, 4);
        viewIdToIndex.put(R.id.guideLineImage, 5);
        viewIdToIndex.put(R.id.guideLineStart, 6);
    }

    /**
     * All bits set until executeBindings() clears them.
     */
    public long dirtyFlags = -1;

    public WalkThroughBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }

    private WalkThroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three Guideline slots go in as guideLineImage (5), guideLineSixty (4),
        // guideLineStart (6), and the heading (2) is passed after the description (3).
        super(bindingComponent, root, 0,
                null,
                (Guideline) bindings[5],
                (Guideline) bindings[4],
                (Guideline) bindings[6],
                null,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);

        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the binding be fetched from its root view.
        root.setTag(R.id.dataBinding, this);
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
