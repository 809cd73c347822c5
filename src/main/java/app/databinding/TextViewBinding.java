/*
 * Binds a layout whose root is a single TextView. mapBindings with one slot and no ID map returns
 * just the root, which is passed to the superclass. invalidateAll sets one dirty flag and
 * executeBindings clears it, and nothing else is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class TextViewBinding extends ImageHolderBindingBase {

    public long dirtyFlags = -1L;

    public TextViewBinding(DataBindingComponent component, View view) {
        // With size 1 and no ID map, index 0 is the root view. If the root is not a TextView, the
        // cast throws during construction.
        super(component, view, 0, (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0], 0);

        ((TextView) boundView).setTag(null);
        // The binding is stored on the root under the dataBinding key after that view's tag is
        // cleared.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The rebind only clears the flag, since there are no bound values.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable ID is reported as set, with nothing stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
