/*
 * Binds a layout with a loader container, a GIF view and a RecyclerView to its base binding class,
 * holding no variables. The public constructor builds a four-slot array with mapBindings from the
 * id map and passes slots 1, 2 and 3 to the base constructor. It clears the tag of the root
 * LinearLayout in slot 0 and tags the view with this binding. invalidateAll then sets the dirty
 * flag to 1 and requests a rebind, and executeBindings resets the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;

import pl.droidsonroids.gif.GifImageView;

public class QuizLoaderBinding extends BaseGifRecyclerBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.loader, 1);

        viewIdToIndex.put(R.id.loginGif_guest, 2);

        viewIdToIndex.put(R.id.quiz_list, 3);

    }
    public QuizLoaderBinding(DataBindingComponent bindingComponent , View view){
        // Four slots are the highest index, 3, plus one; null is passed for included layouts, so
        // no nested include bindings are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 4 , null , viewIdToIndex));
    }

    private QuizLoaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent , view , 0 ,(RelativeLayout) bindings[1] , (GifImageView) bindings[2], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null) ;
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
