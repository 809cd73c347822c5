/*
 * Binds a share card layout through Chapter's second constructor, chosen because the first
 * argument is a MaterialButton. mapBindings fills seven slots, the root card at 0 and six ids,
 * which are passed in Chapter's parameter order. Chapter then keeps the ConstraintLayout and root
 * card in its two Object fields. The binding has no variables, so its flag methods only track
 * whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class MathGymShareBinding extends Chapter  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // llMainMathGym takes slot 1 and reaches Chapter as the ConstraintLayout it stores in
        // containerLayout.
        sViewsWithIds.put(R.id.llMainMathGym, 1);
        sViewsWithIds.put(R.id.guideLineSeparator, 2);
        sViewsWithIds.put(R.id.imgShareIllustrator, 3);
        sViewsWithIds.put(R.id.textStudentAndSchool, 4);
        sViewsWithIds.put(R.id.textShareMsvgo, 5);
        sViewsWithIds.put(R.id.btnShareMsvgo, 6);
    }

    public long dirtyFlags = -1L;

    public MathGymShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MathGymShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // secondaryView is read back after this call. The cast to MaterialCardView that follows
        // holds only because this overload stores rootCard (slot 0, the root) there.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((com.google.android.material.card.MaterialCardView) secondaryView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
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
        // Returns false, so an observed-field change never triggers a rebind here.
        return false;
    }
}
