/*
 * Binds a layout made of a RelativeLayout root and one image view with the ID imgPlayer.
 * mapBindings fills a two-slot array, and the private constructor passes both views to the
 * superclass. One dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings, with no variables or fields to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ImagePlayerBinding extends AbstractSingleLayoutBinding {

    public long dirtyFlags = -1L;
    /**
     * Places imgPlayer at index 1, because index 0 is reserved for the root, which makes 2 the
     * array size passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(R.id.imgPlayer, 1);
    }

    public ImagePlayerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // Receives the views found by mapBindings.
    private ImagePlayerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], 1);
        // Clears the tag on screenLayout before this binding is attached to the view under the
        // dataBinding key.
        screenLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starts with the flag set and a rebind scheduled, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here, because no view depends on bound data.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
