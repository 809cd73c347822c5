/*
 * Wires a layout of 17 view slots to the CardContentBinding base. mapBindings gathers the root and
 * 16 id-mapped views, and the private constructor casts each slot to its type and passes the views
 * in the base's parameter order. The root RelativeLayout then has its tag cleared, the binding is
 * attached to it, and a first rebind is requested. Rebind state is one dirty-flag word guarded by
 * this object's lock; clearing it is all that executeBindings does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class TrialUpgradeBindingImpl extends CardContentBinding  {

    /**
     * Maps view ids to array slots 1 to 16; slot 0 is the root and has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.guidelineDivider, 1);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.guidelineBottom, 2);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.llUpperView, 3);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textWelcomeBack, 4);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.imagePaddingForLastDay, 5);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.daysLeftView, 6);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textDays, 7);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.mcvDaysLeft, 8);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.imgFeatures, 9);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.imgFeaturesFitView, 10);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.RLContentView, 11);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.topPaddingForLastDay, 12);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textFreeTrials, 13);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.btnUpgradeNow, 14);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.tvNoThanks, 15);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.paddingForLastDay, 16);
    }

    public TrialUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the highest mapped slot, 16, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    // The views are looked up once here so they can be passed on to the base constructor
    private TrialUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are checked only at run time, so each slot's type here must match the view in the
        // layout, or a ClassCastException is thrown. Slots 5, 12 and 16 are taken as plain View,
        // and the two Guidelines are passed slot 2 first, then slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root under the dataBinding id once the root's tag has been
        // cleared.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending while any bit is set, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any variable id, and the value is not kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With false returned, no observed field change leads to a rebind.
        return false;
    }
}
