/*
 * Binds a sign-in screen with a container, three sign-in buttons, a progress bar and a guideline
 * under a ConstraintLayout root. viewIdMap gives the six ids slots 1 to 6, and mapBindings returns
 * 7 slots with the root in slot 0. The private constructor passes the slots to Chapter in that
 * class's parameter order, with null in the fourth position, where no slot is mapped. It then
 * clears the root's plain tag, stores this binding under R.id.dataBinding and marks itself dirty.
 * The three rebind methods share dirtyFlags under the instance lock.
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

public class SignInBinding2 extends Chapter {

    /**
     * Six ids map to slots 1 to 6; mapBindings gets a size of 7 so that slot 0 can hold the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * -1 reads as pending until the constructor's invalidateAll sets it to 1.
     */
    public   long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llSignInContainer, 1);
        viewIdMap.put(R.id.google_signin_btn, 2);
        viewIdMap.put(R.id.facebook_sign_in_btn, 3);
        viewIdMap.put(R.id.mobile_sign_in_btn, 4);
        viewIdMap.put(R.id.progress, 5);
        viewIdMap.put(R.id.guideLineTen, 6);
    }


    /**
     * No includes and no observed fields, so includes is null and localFieldCount is 0.
     */
    public SignInBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap)
        );
    }

    private SignInBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // The order is Facebook (3), Google (2), guideline (6), null, container (1), mobile (4)
        // and progress (5); every slot from 1 to 6 is used once.
        super(bindingComponent, root, localFieldCount
                , (FacebookSignInBtn) bindings[3]
                , (GoogleSignInBtn) bindings[2]
                , (Guideline) bindings[6]
                , null
                , (LinearLayout) bindings[1]
                , (MobileSignInButton) bindings[4]
                , (ProgressBar) bindings[5]

        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag, kept apart from the plain tag cleared on the root just above.
        root.setTag( R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since the layout has no expressions.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock and schedules a pass through ViewDataBinding.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there is no observed local field.
        return false;
    }
}
