/*
 * Binds a quiz-answer row made of a radio button, a text view and a MathJaxView inside a
 * LinearLayout root. viewIdMap puts the three child ids in slots 1 to 3, and mapBindings returns a
 * 4-slot array whose slot 0 is the root. The private constructor passes the root and the children
 * to ItemBaseBinding, clears the root's plain tag through the parent's first field, stores this
 * binding on the root and marks itself dirty. Rebinding only clears dirtyFlags under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public class QuizOptionBinding extends ItemBaseBinding {

    /**
     * Three ids map to slots 1 to 3; slot 0 is the root LinearLayout.
     */
    public   static final SparseIntArray viewIdMap;
    /**
     * -1 counts as pending until invalidateAll sets 1 in the constructor.
     */
    public   long dirtyFlags = -1;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.quiz_ans_option, 1);
        viewIdMap.put(R.id.quiz_ans_text, 2);
        viewIdMap.put(R.id.math_text_option, 3);
    }


    /**
     * Asks mapBindings for 4 slots with no includes; localFieldCount is 0.
     */
    public QuizOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap)
        );
    }

    private QuizOptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // Slot 0 goes in as the first view, so first refers to the root, and the tag is
        // cleared through it.
        super(bindingComponent, root, localFieldCount
                , (LinearLayout) bindings[0]
                , (MathJaxView) bindings[3]
                , (RadioButton) bindings[1]
                , (TextView) bindings[2]

        );
        ((LinearLayout) this.first).setTag(null);
        // Keyed tag, separate from the plain tag cleared just above.
        root.setTag( R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        // Nothing to write to views, so only the flag is cleared.
        synchronized (this) {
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
        // Called after the lock is released; it schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id reads as accepted, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local field is observed.
        return false;
    }
}
