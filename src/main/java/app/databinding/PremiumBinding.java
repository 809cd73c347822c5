/*
 * Wires a layout of an icon, two text views, a button and a container to its base binding class,
 * with no variables or observable fields. The public constructor collects the views into a
 * six-slot array through mapBindings and passes slots 1 to 5 to the base constructor in that
 * constructor's parameter order. It then clears the root's tag, stores this binding on the view
 * and schedules a first rebind. A single dirty flag, guarded by the instance lock, tracks whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PremiumBinding extends BaseButtonLayoutBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.icon_msv_premium, 1);

        viewIdToIndex.put(R.id.premium_msg, 2);

        viewIdToIndex.put(R.id.explore_content_btn, 3);

        viewIdToIndex.put(R.id.upgrade_now_container, 4);

        viewIdToIndex.put(R.id.text_upgrade, 5);

    }
    public PremiumBinding(DataBindingComponent bindingComponent , View view){
        // The size 6 is the highest mapped index, 5, plus one, so an id newly mapped to 6 would
        // need this count raised to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 6 , null , viewIdToIndex));
    }

    private PremiumBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent , view , 0 , (AppCompatButton) bindings[3] , (ImageView) bindings[1] , (TextView) bindings[2] , (TextView) bindings[5] , (RelativeLayout) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null) ;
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
