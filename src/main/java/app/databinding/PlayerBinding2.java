/*
 * Binds a layout holding one image view to its base binding class, with no bound variables. The
 * public constructor maps the view tree into a two-slot array, gives slot 1 to the base class as
 * the image and slot 0 as the root container, tags the root view with this binding and asks for a
 * first rebind. The dirty flag is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PlayerBinding2 extends BaseIconLayoutBinding {

    public long dirtyFlags = -1;
    /**
     * Maps the image view's id to array slot 1; the constructor reads slot 0 as the root
     * RelativeLayout.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.imgPlayer, 1);

    }
    public PlayerBinding2(DataBindingComponent bindingComponent , View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 2 , null , viewIdToIndex));
    }

    private PlayerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent , view , 0 , (AppCompatImageView) bindings[1] , (RelativeLayout) bindings[0]);
        container.setTag(null) ;
        view.setTag(R.id.dataBinding , this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this){
            dirtyFlags = 0 ;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(dirtyFlags != 0){
                return true ;
            }
        }
        return false ;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            dirtyFlags = 1 ;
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
