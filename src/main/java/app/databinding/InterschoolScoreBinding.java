/*
 * Binds a layout rooted in a RelativeLayout to 44 id-mapped child views and passes them, cast to
 * their view classes, to the ReviewScreenBinding constructor. The public constructor collects the
 * views and the private one casts them, clears the tag of the parent's rowLayoutFirst view and
 * tags the root. invalidateAll() then sets a single dirty flag that executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class InterschoolScoreBinding extends ReviewScreenBinding {

    /**
     * Each of the 44 ids gets its own slot from 1 to 44 with no gaps; slot 0 belongs to the root.
     */
    public static final SparseIntArray viewIndexes;

    /**
     * Starts as -1, with all bits set, and is 1 by the time the constructor returns.
     */
    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rl_interschool, 1);
        viewIndexes.put(R.id.image_back, 2);
        viewIndexes.put(R.id.logo_liga, 3);
        viewIndexes.put(R.id.text_interschool, 4);
        viewIndexes.put(R.id.game_name, 5);
        viewIndexes.put(R.id.close_btn, 6);
        viewIndexes.put(R.id.interschool_game_name, 7);
        viewIndexes.put(R.id.img_sparkle_1, 8);
        viewIndexes.put(R.id.img_sparkle_2, 9);
        viewIndexes.put(R.id.img_sparkle_3, 10);
        viewIndexes.put(R.id.img_sparkle_4, 11);
        viewIndexes.put(R.id.text_your_score, 12);
        viewIndexes.put(R.id.score_header_miq, 13);
        viewIndexes.put(R.id.text_your, 14);
        viewIndexes.put(R.id.user_score, 15);
        viewIndexes.put(R.id.user_score_value, 16);
        viewIndexes.put(R.id.btn_share, 17);
        viewIndexes.put(R.id.btn_replay, 18);
        viewIndexes.put(R.id.star_1, 19);
        viewIndexes.put(R.id.star_2, 20);
        viewIndexes.put(R.id.star_3, 21);
        viewIndexes.put(R.id.star_4, 22);
        viewIndexes.put(R.id.star_5, 23);
        viewIndexes.put(R.id.user_msg, 24);
        viewIndexes.put(R.id.text_correct, 25);
        viewIndexes.put(R.id.correct_count, 26);
        viewIndexes.put(R.id.text_incorrect, 27);
        viewIndexes.put(R.id.incorrect_count, 28);
        viewIndexes.put(R.id.text_skipped, 29);
        viewIndexes.put(R.id.skipped_count, 30);
        viewIndexes.put(R.id.high_score_miq_container, 31);
        viewIndexes.put(R.id.text_highest, 32);
        viewIndexes.put(R.id.iq_logo, 33);
        viewIndexes.put(R.id.colon, 34);
        viewIndexes.put(R.id.text_high_miq, 35);
        viewIndexes.put(R.id.text_high_score, 36);
        viewIndexes.put(R.id.text_high_score_val, 37);
        viewIndexes.put(R.id.tv_interschool_leaderboard_review, 38);
        viewIndexes.put(R.id.constraint_random_tile, 39);
        viewIndexes.put(R.id.txtVwShowText, 40);
        viewIndexes.put(R.id.txtUpgrade, 41);
        viewIndexes.put(R.id.ll_leaderboard, 42);
        viewIndexes.put(R.id.icon_cup, 43);
        viewIndexes.put(R.id.text_leaderboard, 44);
    }
    public InterschoolScoreBinding(DataBindingComponent bindingComponent, View root) {
        // 45 equals the root slot plus the 44 mapped ids, so the highest index, text_leaderboard
        // at 44, fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, viewIndexes));
    }

    private InterschoolScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: btn_replay from
        // slot 18 comes first and btn_share from slot 17 second. The eighth argument is a literal
        // null, and slot 0, the root RelativeLayout, is the twenty-first argument. A view whose
        // class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[18], (ImageView) bindings[17], (ImageView) bindings[6], (TextView) bindings[34], (ConstraintLayout) bindings[39], (TextView) bindings[26], (TextView) bindings[5], null, (RelativeLayout) bindings[31], (ImageView) bindings[43], (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (TextView) bindings[28], (TextView) bindings[7], (ImageView) bindings[33], (LinearLayout) bindings[42], (ImageView) bindings[3], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1], (RelativeLayout) bindings[13], (TextView) bindings[30], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (TextView) bindings[25], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[32], (TextView) bindings[27], (TextView) bindings[4], (TextView) bindings[44], (TextView) bindings[29], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[38], (TextView) bindings[41], (TextView) bindings[40], (TextView) bindings[24], (RelativeLayout) bindings[15], (TextView) bindings[16]);
        // The parent must have assigned rowLayoutFirst from the arguments above, or this call
        // throws NullPointerException.
        this.rowLayoutFirst.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks it up from the view.
        root.setTag(R.id.dataBinding, this);
        // Last step, so the root carries this binding's tag before requestRebind() runs.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() and invalidateAll() write under, so
            // the 64-bit flag is never seen half-written.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() return true until executeBindings() resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variableId as set and stores nothing from variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change reported on any local field does not trigger
        // a rebind.
        return false;
    }
}
