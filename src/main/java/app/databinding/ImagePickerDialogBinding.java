/*
 * Binds a dialog layout with a LinearLayout root holding a close text and gallery and camera
 * texts; it declares no variables. mapBindings fills four slots: the root at 0, then the three ids
 * in sViewsWithIds. The constructor hands the texts to AbstractTextBinding. invalidateAll then
 * marks the binding dirty and asks for a rebind, which executeBindings completes by clearing
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ImagePickerDialogBinding extends AbstractTextBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_dialog_close, 1);
        sViewsWithIds.put(R.id.image_gallery, 2);
        sViewsWithIds.put(R.id.image_camera, 3);
    }

    public long dirtyFlags = -1L;

    public ImagePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ImagePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts go up in reverse slot order: image_camera (slot 3) first, then image_gallery
        // (2), then text_dialog_close (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , 2
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so
        // DataBindingUtil.getBinding(root) can return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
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
