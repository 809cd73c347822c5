/*
 * Concrete binding for a splash screen with a logo, a version text and two message texts inside a
 * ConstraintLayout root. mapBindings fills a six-slot array, and the private constructor passes
 * the root from slot 0 and the five mapped views to ConstraintBindingBase in that class's
 * parameter order. dirtyFlags holds the pending-binding state for invalidateAll(),
 * hasPendingBindings() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SplashBinding extends ConstraintBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.splash_free_container, 1);
        viewIdToIndex.put(R.id.splash_logo, 2);
        viewIdToIndex.put(R.id.textVersionName, 3);
        viewIdToIndex.put(R.id.txtVwIntMesg, 4);
        viewIdToIndex.put(R.id.txtVwIntMEsgOn, 5);
    }

    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // splash_free_container (1) goes in as a plain View, followed by the root from slot 0;
        // txtVwIntMEsgOn (5) is passed before txtVwIntMesg (4).
        super(bindingComponent, root, 0,
                (View) bindings[1],

                (ConstraintLayout) bindings[0],

                (AppCompatImageView) bindings[2],

                (AppCompatTextView) bindings[3],

                (TextView) bindings[5],

                (TextView) bindings[4]);

        // layoutContainer is a base-class field set inside super(), so its tag can only be cleared
        // here, after that call.
        layoutContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so the base fields are set before requestRebind() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view values are written.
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
