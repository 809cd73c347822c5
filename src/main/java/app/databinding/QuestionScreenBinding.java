/*
 * Binds a ConstraintLayout screen with a header, a back image, two static texts, a questions
 * RecyclerView and a navigation text, and no variables. The constructor pulls the six views from
 * mapBindings by id and forwards them to QuestionListBindingBase. It then clears the root tag,
 * stores itself on the root and marks itself dirty. The rebind methods only manage dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class QuestionScreenBinding extends QuestionListBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 6, with the root at 0, so mapBindings is asked for 7.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.statictext, 3);
        sViewsWithIds.put(R.id.questions_recycler, 4);
        sViewsWithIds.put(R.id.statictext2, 5);
        sViewsWithIds.put(R.id.txtVwPreviousQues, 6);
    }

    public long dirtyFlags = -1L;
    public QuestionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private QuestionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order. For example, questions_recycler sits at slot 4 but is the
        // third argument, which makes it the questionsList field, and txtVwPreviousQues at slot 6
        // becomes textNavigation.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
