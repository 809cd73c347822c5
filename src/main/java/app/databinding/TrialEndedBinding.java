/*
 * Binds a layout of an image, two MaterialCardViews and two text views to its base binding class.
 * mapBindings builds a six-slot array, and slots 1, 4, 2, 3 and 5 are passed in that order to the
 * base constructor. Slot 0, the root ConstraintLayout, has its tag cleared. The constructor then
 * stores this binding on the view and requests a first rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class TrialEndedBinding extends BaseOptionCardsBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.imgTrialEnded, 1);

        viewIdToIndex.put(R.id.mcvUpgradeNow, 2);

        viewIdToIndex.put(R.id.textOr, 3);

        viewIdToIndex.put(R.id.mcvTalkToUs, 4);

        viewIdToIndex.put(R.id.textTalkToUs, 5);

    }
    public TrialEndedBinding(DataBindingComponent bindingComponent , View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 6 , null , viewIdToIndex));
    }

    private TrialEndedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two card views sit in slots 4 and 2 and share one type, so swapping them would still
        // compile and run but give each base-class parameter the other card.
        super(bindingComponent , view , 0 ,(AppCompatImageView) bindings[1] , (MaterialCardView) bindings[4] , (MaterialCardView) bindings[2] , (AppCompatTextView) bindings[3] , (AppCompatTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null) ;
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
                // The flag is read inside the lock, so a value written by invalidateAll on another
                // thread is seen here.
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
