/*
 * Concrete binding for a super-quiz screen with a background, header images, five message lines, a
 * play image, a leaderboard message and a progress icon. A static table maps 17 ids to slots 1 to
 * 17, and mapBindings fills an 18-slot array with the RelativeLayout root in slot 0. The private
 * constructor passes the cast views to ProgressBindingBase. dirtyFlags is the pending-binding
 * state shared by invalidateAll(), hasPendingBindings() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SuperQuizBinding extends ProgressBindingBase {

    /**
     * Each value is the index the constructor reads, and keeping the two in step is what makes
     * each cast below land on the right view.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.background_image, 1);
        viewIdToIndex.put(R.id.img_back, 2);
        viewIdToIndex.put(R.id.text_close, 3);
        viewIdToIndex.put(R.id.logo_liga, 4);
        viewIdToIndex.put(R.id.fantasy_liga, 5);
        viewIdToIndex.put(R.id.text_super_quiz, 6);
        viewIdToIndex.put(R.id.liga_ball, 7);
        viewIdToIndex.put(R.id.liga_1_msg, 8);
        viewIdToIndex.put(R.id.liga_2_msg, 9);
        viewIdToIndex.put(R.id.liga_3_msg, 10);
        viewIdToIndex.put(R.id.liga_4_msg, 11);
        viewIdToIndex.put(R.id.liga_5_msg, 12);
        viewIdToIndex.put(R.id.strike_container, 13);
        viewIdToIndex.put(R.id.play_image, 14);
        viewIdToIndex.put(R.id.msg_highest_score, 15);
        viewIdToIndex.put(R.id.text_msg_leaderBoard, 16);
        viewIdToIndex.put(R.id.progress_icon, 17);
    }

    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public SuperQuizBinding(DataBindingComponent bindingComponent, View root) {
        // 18 = 17 mapped ids + 1 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    private SuperQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProgressBindingBase's order, not slot order: background_image (1),
        // fantasy_liga (5), img_back (2), then the five liga messages (8 to 12). The root (0) is
        // not passed and only has its tag cleared.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (TextView) bindings[15],
                (ImageView) bindings[14],
                (ProgressBar) bindings[17],
                (LinearLayout) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[6]);

        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        // Called last so the base fields are assigned before requestRebind() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // False only after executeBindings() has run and before the next invalidateAll().
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
        // requestRebind() is called after the lock is released.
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
