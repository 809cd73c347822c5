/*
 * Connects a layout made of a title text view and a RecyclerView to its base binding class.
 * mapBindings fills a three-slot array: slot 2 goes to the base class as the list, slot 1 as the
 * text, and slot 0, cast to LinearLayout, is the root whose tag is cleared. The constructor then
 * stores this binding on the view under the data-binding tag key and calls invalidateAll. That
 * call marks the binding dirty and requests a rebind, and executeBindings only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;

public class QuickAccessBinding extends BaseRecyclerBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.textQuickAccess , 1);

        viewIdToIndex.put(R.id.list , 2);

    }

    public QuickAccessBinding(DataBindingComponent bindingComponent , View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 3 , null , viewIdToIndex));
    }

    private QuickAccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes the list before the text, the reverse of their slot numbers,
        // so swapping the two casts would throw ClassCastException at runtime.
        super(bindingComponent , view , 0 , (RecyclerView) bindings[2], (TextView) bindings[1]);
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
