/*
 * Binds a score results layout of 41 views with no data-binding variables. The constructor maps
 * every view by id into one array, passes them to ReviewScreenBinding in that class's parameter
 * order, tags the root with this binding and schedules a rebind. Binding work is reduced to flag
 * bookkeeping: invalidateAll sets dirtyFlags to 1 and requests a rebind, executeBindings resets it
 * to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the interschool score screen. All its views are handed to ReviewScreenBinding's
 * constructor.
 */
public class InterschoolScoreBinding2 extends ReviewScreenBinding  {

    /**
     * Each entry maps a layout id to its slot in the array that mapBindings returns. Slot 0 is
     * left for the root, so the ids take slots 1 through 40.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, image_back is slot 1, so bindings[1] is the back ImageView passed to the
        // superclass.
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.image_back, 1);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.logo_liga, 2);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_interschool, 3);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.game_name, 4);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.close_btn, 5);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.interschool_game_name, 6);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_your_score, 7);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.score_header_miq, 8);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_your, 9);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.user_score, 10);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.user_score_value, 11);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.btn_share, 12);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.btn_replay, 13);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.star_1, 14);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.star_2, 15);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.star_3, 16);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.star_4, 17);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.star_5, 18);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.user_msg, 19);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_correct, 20);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.correct_count, 21);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_incorrect, 22);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.incorrect_count, 23);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_skipped, 24);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.skipped_count, 25);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.high_score_miq_container, 26);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_highest, 27);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.iq_logo, 28);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.colon, 29);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_high_miq, 30);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_high_score, 31);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_high_score_val, 32);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.go_to_container, 33);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.tv_interschool_leaderboard_review, 34);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.ll_leaderboard, 35);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.icon_cup, 36);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_leaderboard, 37);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.constraint_random_tile, 38);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwShowText, 39);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtUpgrade, 40);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public InterschoolScoreBinding2(DataBindingComponent bindingComponent, View root) {
        // 41 slots cover the root plus the 40 ids listed in sViewsWithIds. No includes are
        // declared, so null is passed for them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    private InterschoolScoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ReviewScreenBinding's parameters, not slot numbers: btn_replay
        // (slot 13) comes first and close_btn (slot 5) third. Each of the 41 slots is passed
        // exactly once. The five null arguments fill parameters for which this layout maps no
        // view, so they arrive as null. Changing an index in sViewsWithIds means updating the
        // matching cast here, since most casts are to the same TextView or ImageView type and a
        // mismatch would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , null
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // rowLayoutFirst is read from the superclass, so this must come after the super call has
        // assigned it.
        rowLayoutFirst.setTag(null);
        // Lets DataBindingUtil.getBinding(root) hand back this binding later.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Sets the dirty flag and requests a rebind, so executeBindings runs on the next rebind
        // pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate; clearing the flags is what makes
                // hasPendingBindings return false afterwards.
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen here.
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

    /**
     * Returns true for any id without storing it; executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false: with a local field count of 0 nothing is observed, so no field change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
