/*
 * Binds a layout rooted in a RelativeLayout to twelve id-mapped views (eight text views, an image
 * view, two LinearLayouts and a FrameLayout) for the MathContentBinding parent. The constructors
 * map and cast the views and tag the root. One dirty flag, set to 1 by invalidateAll() and cleared
 * by executeBindings(), tells hasPendingBindings() whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SchoolRankBinding extends MathContentBinding {

    /**
     * Slot numbers 1 to 12 follow the ids' order in this block, not the parent's argument order.
     */
    public static final SparseIntArray viewIndexes;

    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.school_rank, 1);
        viewIndexes.put(R.id.rl_point, 2);
        viewIndexes.put(R.id.school_score, 3);
        viewIndexes.put(R.id.img_star, 4);
        viewIndexes.put(R.id.school_name, 5);
        viewIndexes.put(R.id.school_star_performer, 6);
        viewIndexes.put(R.id.star_player_name, 7);
        viewIndexes.put(R.id.school_location, 8);
        viewIndexes.put(R.id.video_text_container, 9);
        viewIndexes.put(R.id.icon_verified, 10);
        viewIndexes.put(R.id.text_play_video, 11);
        viewIndexes.put(R.id.video_holder, 12);
    }
    public SchoolRankBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus twelve ids, for example video_holder in slot 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    private SchoolRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // icon_verified from slot 10 is the first argument and school_rank from slot 1 the sixth;
        // a view of another class makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[10], (ImageView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[11], (FrameLayout) bindings[12], (LinearLayout) bindings[9]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after both tags are set, so requestRebind() sees a fully wired binding.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until the first executeBindings() call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind(), so the scheduled pass finds pending work.
            this.mDirtyFlags = 1;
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
        return false;
    }
}
