/*
 * Binds a layout whose RelativeLayout root holds one AppCompatImageView, which is passed with the
 * root to AbstractSingleLayoutBinding. The view is collected into a two-slot array, and the base's
 * screenLayout has its plain tag cleared. The root is then tagged with this binding, and the
 * dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBinding2 extends AbstractSingleLayoutBinding  {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        // Slot 1 holds the image, and slot 0 is the root passed alongside it.
        viewIndexMap.put(com.rentalio.msvgolive.R.id.imgPlayer, 1);
    }

    public VideoPlayerBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed before slot 0 to fit the base constructor's parameter order, and the
        // trailing 0 is one more int argument to that constructor.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], 0);
        this.screenLayout.setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Called last, after both tags are set, so the first rebind request comes from a fully
        // built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
