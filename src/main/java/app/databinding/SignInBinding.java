/*
 * Binds a layout of three sign-in buttons, a progress bar, a guideline and two LinearLayouts to
 * the base class Chapter, with no variables. The public constructor asks mapBindings for an
 * eight-slot array and hands slots 1 to 7 to the base constructor. It then clears the tag on the
 * root ConstraintLayout in slot 0, stores this binding on the view and calls invalidateAll. That
 * call sets the dirty flag to 1 and requests a rebind. executeBindings later resets the flag to 0,
 * and hasPendingBindings returns true in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.FacebookSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.GoogleSignInBtn;
import com.rentalio.msvgolive.presentation.uiComponents.buttons.MobileSignInButton;

public class SignInBinding extends Chapter {

    /**
     * Starts at -1, with every bit set, so a new binding reads as pending even before
     * invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.llHeader, 1);

        viewIdToIndex.put(R.id.llSignInContainer, 2);

        viewIdToIndex.put(R.id.google_signin_btn, 3);

        viewIdToIndex.put(R.id.facebook_sign_in_btn, 4);

        viewIdToIndex.put(R.id.mobile_sign_in_btn, 5);

        viewIdToIndex.put(R.id.progress, 6);

        viewIdToIndex.put(R.id.guideLineTen, 7);

    }
    public SignInBinding(DataBindingComponent bindingComponent , View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 8 , null , viewIdToIndex));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent , view , 0 , (FacebookSignInBtn) bindings[4] , (GoogleSignInBtn) bindings[3] , (Guideline) bindings[7] , (LinearLayout) bindings[1] , (LinearLayout) bindings[2] , (MobileSignInButton) bindings[5] , (ProgressBar) bindings[6]);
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
        // Ignores both arguments and returns true for any id, so callers see every variable as
        // accepted although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
