/*
 * Binds a 44-slot layout into its parent binding's fields: image views, text views, nested
 * relative, linear and constraint layouts, and a progress bar. The public constructor has
 * mapBindings place each view into the slot its ID maps to in VIEW_IDS. The private constructor
 * then casts all 44 slots and passes them up in the parent's parameter order. After that the
 * binding only manages a single dirty bit: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. All
 * content therefore comes from the layout or from code that uses the exposed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SuperOverScoreBinding extends AbstractDashboardBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot numbers run 1 to 43 with no gaps or repeats, and slot 0 is the root, so the array
        // handed to mapBindings needs 44 entries.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.quiz_bg, 1);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.logo_liga, 2);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_close, 3);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.img_back, 4);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.tv_title, 5);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.score_container, 6);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.timer_bg, 7);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_fantasy, 8);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.score_bg, 9);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_team_container, 10);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_container, 11);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.score_round_bg, 12);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_super_over, 13);
        // The six ball images and their score texts alternate: even slots 14 to 24 are the images
        // and odd slots 15 to 25 the scores, so ball_3 is slot 18 and its score slot 19.
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_1, 14);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_score_1, 15);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_2, 16);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_score_2, 17);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_3, 18);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_score_3, 19);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_4, 20);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_score_4, 21);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_5, 22);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_score_5, 23);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_6, 24);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ball_score_6, 25);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.team_name, 26);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_you_scored, 27);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_score, 28);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_runs, 29);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_firstline, 30);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_secondline, 31);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_share_it, 32);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_win_cash_prizes, 33);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.msg_highest_score, 34);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.ll_leaderboard, 35);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.img_leaderboard, 36);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_msg_leaderBoard, 37);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.replay_container, 38);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.image_replay, 39);
        // Slot 40 is the only ConstraintLayout and slot 43 the only ProgressBar in the cast list
        // below.
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.constraint_random_tile, 40);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.txtVwShowText, 41);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.txtUpgrade, 42);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.service_progress, 43);
    }

    /**
     * Pending-change bits, guarded by synchronized(this) in the rebind methods.
     */
    public long mDirtyFlags;

    public SuperOverScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is slot 0 for the root plus the 43 ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, VIEW_IDS));
    }

    private SuperOverScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0 means no observed fields. The first six arguments are the even slots 14 to 24,
        // and after slot 11 the next six are the odd slots 15 to 25, so each ball image and its
        // score sit at the same position in the two groups. Every slot 0 to 43 is cast exactly
        // once; slot 0, the root RelativeLayout, is passed twenty-fourth. A cast that does not
        // match the view at that ID fails with ClassCastException during construction.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[34]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ProgressBar) bindings[43]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[27]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[41]
        );
        // -1 marks every bit; invalidateAll at the end narrows it to 1.
        this.mDirtyFlags = -1L;
        // Clears the tag that marked the inherited headerContainer view during mapping.
        this.headerContainer.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return it from the view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
                // Called last, once all fields and tags are in place, so the first rebind is
                // scheduled on a fully built binding.
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, bit 1 is the only one this binding sets.
                mDirtyFlags = 1;
        }
        // requestRebind defers executeBindings to a later frame; repeated calls before then lead
        // to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked, as it holds no nested bindings.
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
        // Resetting under the lock pairs with the write in invalidateAll; a request that arrives
        // after this sets the bit again and is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
