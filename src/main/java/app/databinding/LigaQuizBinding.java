/*
 * Binding for a layout with fifteen id-mapped views and no binding expressions. The public
 * constructor lets mapBindings fill a 16-slot array. The private one casts the slots into the
 * superclass's view parameters, clears the root's mapping tag, registers the binding on the root
 * and marks it dirty. mDirtyFlags, guarded by the instance lock, is then the only state:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class LigaQuizBinding extends ProgressBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids use slots 1 to 15; slot 0 is the root, so mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_close, 1);
        sViewsWithIds.put(R.id.logo_liga, 2);
        sViewsWithIds.put(R.id.fantasy_liga, 3);
        sViewsWithIds.put(R.id.text_super_quiz, 4);
        sViewsWithIds.put(R.id.liga_ball, 5);
        sViewsWithIds.put(R.id.liga_1_msg, 6);
        sViewsWithIds.put(R.id.liga_2_msg, 7);
        sViewsWithIds.put(R.id.liga_3_msg, 8);
        sViewsWithIds.put(R.id.liga_4_msg, 9);
        sViewsWithIds.put(R.id.liga_5_msg, 10);
        sViewsWithIds.put(R.id.strike_container, 11);
        sViewsWithIds.put(R.id.play_image, 12);
        sViewsWithIds.put(R.id.msg_highest_score, 13);
        sViewsWithIds.put(R.id.text_msg_leaderBoard, 14);
        sViewsWithIds.put(R.id.progress_icon, 15);
    }

    public long mDirtyFlags = -1L;

    public LigaQuizBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LigaQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first and third view parameters get null because this layout maps no view for them.
        // The rest follow the alphabetical order of their id names; for example, slot 15,
        // progress_icon, is passed as the ProgressBar.
        super(bindingComponent, root, 0, null,
                (TextView) bindings[3],
                null,
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[13],
                (ImageView) bindings[12],
                (ProgressBar) bindings[15],
                (LinearLayout) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[14],
                (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; the layout has no binding expressions to execute.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns whether any binding expressions are dirty, requiring a rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;

        }
    }

    /**
     * Marks current bindings as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value set here; any nonzero value means pending until
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
