/*
 * Binds a bar of four image icons and a separator view to its base binding class. mapBindings
 * fills a six-slot array. Slot 0 itself, cast to RelativeLayout, is passed to the base constructor
 * as its first view, followed by slots 5, 3, 1, 2 and 4. After that the container's tag is
 * cleared, this binding is stored on the view and a rebind is requested. The dirty flag, guarded
 * by the instance lock, records whether executeBindings has run since the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ReactionBarBinding extends BaseIconGridBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.icon_hand, 1);

        viewIdToIndex.put(R.id.icon_thumbs_up, 2);

        viewIdToIndex.put(R.id.icon_fav, 3);

        viewIdToIndex.put(R.id.separation_line, 4);

        viewIdToIndex.put(R.id.icon_chat, 5);

    }
    public ReactionBarBinding(DataBindingComponent bindingComponent , View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 6 , null , viewIdToIndex));
    }

    private ReactionBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent , view , 0 ,(RelativeLayout) bindings[0] , (AppCompatImageView) bindings[5] , (AppCompatImageView) bindings[3] , (AppCompatImageView) bindings[1] , (AppCompatImageView) bindings[2] ,(View) bindings[4]);
        // container is a base-class field; clearing its tag here depends on the super constructor
        // having already assigned it, since super runs first.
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
