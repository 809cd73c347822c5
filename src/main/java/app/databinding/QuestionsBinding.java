/*
 * Binds a layout whose root is a ScrollView, with nine views found by id: TextViews, ImageViews, a
 * ConstraintLayout, LinearLayouts, a RecyclerView and a ProgressBar. The public constructor fills
 * a 10-slot array from the static id table. The private one hands slots 1 to 9 to the superclass
 * in the superclass's parameter order, then clears the root's tag, registers itself on the root
 * and marks itself dirty. With no variables, setVariable stores nothing and executeBindings only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;

public class QuestionsBinding extends ListLayoutBinding  {

    /**
     * Slot numbers start at 1 because slot 0 holds the root. Nine ids plus the root give the array
     * size of 10 used below.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtVwHeader, 1);
        viewsWithIds.put(R.id.imgVwClose, 2);
        viewsWithIds.put(R.id.img_layout, 3);
        viewsWithIds.put(R.id.imamge, 4);
        viewsWithIds.put(R.id.lin_lay, 5);
        viewsWithIds.put(R.id.questions_recycler, 6);
        viewsWithIds.put(R.id.linLayActionButton, 7);
        viewsWithIds.put(R.id.progressBar, 8);
        viewsWithIds.put(R.id.txtVwContinue, 9);
    }

    public QuestionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }
    private QuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is cast to LinearLayout, so the view with that id in the layout must be a
        // LinearLayout or construction fails with a ClassCastException. The argument order starts
        // with slot 4 and follows the superclass parameters rather than slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[1]
        );
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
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
