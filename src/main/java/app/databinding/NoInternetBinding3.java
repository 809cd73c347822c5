/*
 * Binds a no-connection screen with no variables: an image, two text views and a button inside a
 * linear layout. A static id table gives mapBindings a slot for each child view. The private
 * constructor casts those slots into the superclass's typed views, and each pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class NoInternetBinding3 extends ButtonBarBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is reserved
     * for the root layout, which is found by its binding tag rather than by an id.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ivWifi, 1);
        sViewIds.put(R.id.tvOops, 2);
        sViewIds.put(R.id.textYourSevenDays, 3);
        sViewIds.put(R.id.btnStartLearning, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public NoInternetBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private NoInternetBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers, not the parameter order: slot 4 is the button, 1 the
        // image, 0 the root layout, and 3 and 2 the two text views.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Removes the tag that mapBindings used to locate the root layout.
        this.buttonLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidation until the next pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }
}
