/*
 * Binds a layout with a ShapeableImageView and a plain View inside a LinearLayout, and passes both
 * to ImageBaseBinding. The views are found by id once with ViewDataBinding.mapBindings. After
 * construction the binding only keeps a dirty flag, since it binds no variables and
 * executeBindings() changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rentalio.msvgolive.R;

public class TutorBannerBinding extends ImageBaseBinding {

    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    /**
     * Every bit is set by the initializer; the constructor's invalidateAll() call lowers the value
     * to 1.
     */
    public long dirtyFlags = -1L;

    public TutorBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout at 0, margin_view at 1 and imgTutorBanner at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private TutorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the image, is passed before slot 1 because the superclass takes the image first.
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[2],
                (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX.put(R.id.margin_view, 1);
        VIEW_INDEX.put(R.id.imgTutorBanner, 2);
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
