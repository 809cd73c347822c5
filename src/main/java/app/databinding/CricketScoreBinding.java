/*
 * Binding for a layout with no binding expressions. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 44-slot array, and the private constructor
 * casts those slots into typed views for the superclass. It then tags the root and marks the
 * binding dirty. After that the only state is mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. setVariable and onFieldChange keep no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class CricketScoreBinding extends AbstractDashboardBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the root
     * view, so ids start at 1, and the highest, 43, is why the array size is 44.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_bg, 1);
        sViewsWithIds.put(R.id.logo_liga, 2);
        sViewsWithIds.put(R.id.text_close, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.score_container, 6);
        sViewsWithIds.put(R.id.timer_bg, 7);
        sViewsWithIds.put(R.id.text_fantasy, 8);
        sViewsWithIds.put(R.id.score_bg, 9);
        sViewsWithIds.put(R.id.ball_team_container, 10);
        sViewsWithIds.put(R.id.ball_container, 11);
        sViewsWithIds.put(R.id.score_round_bg, 12);
        sViewsWithIds.put(R.id.text_super_over, 13);
        sViewsWithIds.put(R.id.ball_1, 14);
        sViewsWithIds.put(R.id.ball_score_1, 15);
        sViewsWithIds.put(R.id.ball_2, 16);
        sViewsWithIds.put(R.id.ball_score_2, 17);
        sViewsWithIds.put(R.id.ball_3, 18);
        sViewsWithIds.put(R.id.ball_score_3, 19);
        sViewsWithIds.put(R.id.ball_4, 20);
        sViewsWithIds.put(R.id.ball_score_4, 21);
        sViewsWithIds.put(R.id.ball_5, 22);
        sViewsWithIds.put(R.id.ball_score_5, 23);
        sViewsWithIds.put(R.id.ball_6, 24);
        sViewsWithIds.put(R.id.ball_score_6, 25);
        sViewsWithIds.put(R.id.team_name, 26);
        sViewsWithIds.put(R.id.text_you_scored, 27);
        sViewsWithIds.put(R.id.text_score, 28);
        sViewsWithIds.put(R.id.text_runs, 29);
        sViewsWithIds.put(R.id.text_firstline, 30);
        sViewsWithIds.put(R.id.text_secondline, 31);
        sViewsWithIds.put(R.id.text_share_it, 32);
        sViewsWithIds.put(R.id.text_win_cash_prizes, 33);
        sViewsWithIds.put(R.id.msg_highest_score, 34);
        sViewsWithIds.put(R.id.ll_leaderboard, 35);
        sViewsWithIds.put(R.id.img_leaderboard, 36);
        sViewsWithIds.put(R.id.text_msg_leaderBoard, 37);
        sViewsWithIds.put(R.id.replay_container, 38);
        sViewsWithIds.put(R.id.image_replay, 39);
        sViewsWithIds.put(R.id.constraint_random_tile, 40);
        sViewsWithIds.put(R.id.txtVwShowText, 41);
        sViewsWithIds.put(R.id.txtUpgrade, 42);
        sViewsWithIds.put(R.id.service_progress, 43);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the slot array inside the this(...) call, which must come first, so the private
     * constructor receives it ready to cast.
     */
    public CricketScoreBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the superclass expects. The id-mapped arguments follow the
     * alphabetical order of their id names, not slot order: R.id.ball_1 sits in slot 14 and is the
     * first view argument, while slot 43, service_progress, becomes the ProgressBar. Passing 0 as
     * localFieldCount means no observable fields are tracked.
     */
    private CricketScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[14],
                (ImageView) bindings[16],
                (ImageView) bindings[18],
                (ImageView) bindings[20],
                (ImageView) bindings[22],
                (ImageView) bindings[24],
                (RelativeLayout) bindings[11],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[23],
                (TextView) bindings[25],
                (RelativeLayout) bindings[10],
                (ConstraintLayout) bindings[40],
                (ImageView) bindings[39],
                (ImageView) bindings[4],
                (ImageView) bindings[36],
                (LinearLayout) bindings[35],
                (ImageView) bindings[2],
                (TextView) bindings[34],
                (ImageView) bindings[1],
                (LinearLayout) bindings[38],
                (RelativeLayout) bindings[0],
                (ImageView) bindings[9],
                (RelativeLayout) bindings[6],
                (ImageView) bindings[12],
                (ProgressBar) bindings[43],
                (TextView) bindings[26],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[30],
                (TextView) bindings[37],
                (TextView) bindings[29],
                (TextView) bindings[28],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[13],
                (TextView) bindings[33],
                (TextView) bindings[27],
                (ImageView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[42],
                (TextView) bindings[41]);
        // Expects headerContainer to hold the bindings[0] root passed above. Clearing its tag
        // removes the tag used during mapping.
        this.headerContainer.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding
        // on the root returns it.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view is assigned, because it schedules a rebind of the finished
        // binding.
        invalidateAll();
    }

    /**
     * Clears the dirty flags; the layout has no binding expressions to execute.
     */
    @Override
    public void executeBindings() {
        // Shares the instance lock with invalidateAll and hasPendingBindings, so reads and writes
        // of mDirtyFlags do not interleave.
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
            // Any nonzero value counts as pending; 1 is the only flag value this binding sets.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; the rebind it schedules later runs executeBindings,
        // which resets the flags to 0.
        requestRebind();
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, so a change to an observed field never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
