/*
 * Binds a card layout with three text views found by ID, passing them into its parent binding.
 * mapBindings fills four slots: the card root plus three IDs. The binding tracks no variables or
 * fields, so invalidateAll and executeBindings only set and clear one dirty bit, and the views
 * keep their layout values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class QuestionCardBinding extends LabelsBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        // Maps each text view's ID to its slot: title 1, question 2, number 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textTitle, 1);
        VIEW_IDS.put(R.id.textQuestion, 2);
        VIEW_IDS.put(R.id.textQuestionNumber, 3);
    }

    public long mDirtyFlags;

    public QuestionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private QuestionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 3, 1, the order the parent constructor expects, not slot order.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // -1 marks every bit dirty until invalidateAll sets the single bit 1.
        this.mDirtyFlags = -1L;
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be fetched from the card view.
        root.setTag(R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
