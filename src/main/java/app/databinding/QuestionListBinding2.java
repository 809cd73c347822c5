/*
 * Binds a RelativeLayout holding a RecyclerView and a progress bar, both found by ID. mapBindings
 * fills three slots and the private constructor passes the bar and the list to the parent. The
 * rebind methods only manage one dirty bit, since nothing here is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class QuestionListBinding2 extends RecyclerProgressBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        // rv_questions goes to slot 1 and progress to slot 2; slot 0 is the root, giving the array
        // length 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_questions, 1);
        VIEW_IDS.put(R.id.progress, 2);
    }

    public long mDirtyFlags;

    public QuestionListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private QuestionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the progress bar first, then the list, so slot 2 precedes slot 1.
        super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root tag lets the binding be found from the view. invalidateAll runs after it, so
        // the scheduled pass sees a fully built object.
        root.setTag(R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, since the field count passed to super is 0.
                mDirtyFlags = 1;
        }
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
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
