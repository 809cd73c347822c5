/*
 * Binds a RelativeLayout screen holding a content ConstraintLayout with several text views, an
 * image, a guideline and a MaterialButton, and no variables. mapBindings resolves eight views by
 * id, and they are forwarded to the superclass in its own order. The root is then untagged, linked
 * to this binding and marked dirty. executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class WelcomeBackBinding extends ButtonLayoutBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow this table and slot 0 is the root, hence 9 in the mapBindings call.
        sViewsWithIds.put(R.id.llContents, 1);
        sViewsWithIds.put(R.id.textWelcomeBack, 2);
        sViewsWithIds.put(R.id.imgCalendar, 3);
        sViewsWithIds.put(R.id.guideLineEnd, 4);
        sViewsWithIds.put(R.id.textDays, 5);
        sViewsWithIds.put(R.id.textFreeTrials, 6);
        sViewsWithIds.put(R.id.btnUpgradeNow, 7);
        sViewsWithIds.put(R.id.tvNoThanks, 8);
    }

    public long dirtyFlags = -1L;
    public WelcomeBackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WelcomeBackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button at slot 7 goes first and the texts follow as slots 5, 6, 2 and 8. Keeping
        // this order in step with the superclass parameters is what ties each field to the right
        // view.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
