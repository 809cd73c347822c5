/*
 * Binds a layout that has only a RelativeLayout root and no named views, so mapBindings needs a
 * single slot and no ID table. The binding tracks nothing: invalidateAll sets one dirty bit and
 * schedules a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class ContainerBinding3 extends BaseContentBinding {

    public long mDirtyFlags;

    public ContainerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for includes and view IDs means only slot 0, the root, is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing besides the binding component, root and a field count of 0 reaches the base
        // constructor.
        super(bindingComponent, root, 0
        );
        this.mDirtyFlags = -1L;
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so it can be recovered from the view later.
        root.setTag(R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used, and it stays set until executeBindings runs.
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
