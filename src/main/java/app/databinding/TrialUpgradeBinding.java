/*
 * Binds a layout of sixteen id-mapped views to its base binding class; they include two
 * guidelines, two images, several text views, a card, a button, spacer views and content
 * containers. The public constructor asks mapBindings for a 17-slot array and passes slots 1 to 16
 * to the base constructor in an order that does not follow the slot numbers. Slot 0, cast to
 * RelativeLayout, is the root whose tag is cleared. The binding holds no variables; its only state
 * is a dirty flag that invalidateAll sets and executeBindings clears under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class TrialUpgradeBinding extends BaseComplexLayoutBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.guidelineDivider, 1);

        viewIdToIndex.put(R.id.guidelineBottom, 2);

        viewIdToIndex.put(R.id.llUpperView, 3);

        viewIdToIndex.put(R.id.textWelcomeBack, 4);

        viewIdToIndex.put(R.id.imagePaddingForLastDay, 5);

        viewIdToIndex.put(R.id.daysLeftView, 6);

        viewIdToIndex.put(R.id.textDays, 7);

        viewIdToIndex.put(R.id.mcvDaysLeft, 8);

        viewIdToIndex.put(R.id.imgFeatures, 9);

        viewIdToIndex.put(R.id.imgFeaturesFitView, 10);

        viewIdToIndex.put(R.id.RLContentView, 11);

        viewIdToIndex.put(R.id.topPaddingForLastDay, 12);

        viewIdToIndex.put(R.id.textFreeTrials, 13);

        viewIdToIndex.put(R.id.btnUpgradeNow, 14);

        viewIdToIndex.put(R.id.tvNoThanks, 15);

        viewIdToIndex.put(R.id.paddingForLastDay, 16);

    }

    public TrialUpgradeBinding(DataBindingComponent bindingComponent , View view){
        // Seventeen slots are the highest mapped index, 16, plus one; the null argument means no
        // included layouts are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent ,view , 17 , null , viewIdToIndex));
    }

    private TrialUpgradeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three arguments are plain View slots (5, 16 and 12) and two are Guidelines (slot 2, then
        // slot 1), so a reordering among same-typed slots compiles silently; only a type mismatch
        // fails, with ClassCastException.
        super(bindingComponent , view , 0 ,(ConstraintLayout) bindings[11] , (AppCompatButton) bindings[14] , (RelativeLayout) bindings[6] , (Guideline) bindings[2] , (Guideline) bindings[1] , (View) bindings[5] , (AppCompatImageView) bindings[9] , (AppCompatImageView) bindings[10] , (LinearLayout) bindings[3] , (MaterialCardView) bindings[8] , (View) bindings[16] , (AppCompatTextView) bindings[7] , (AppCompatTextView) bindings[13] , (AppCompatTextView) bindings[4] , (View) bindings[12] , (AppCompatTextView) bindings[15]);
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
        // requestRebind is called after the lock is released, so scheduling the rebind does not
        // happen while the lock is held.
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
