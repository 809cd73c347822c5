/*
 * Binds a large layout with a RelativeLayout root and forty views found by id: answer buttons and
 * their containers, six ball ImageViews with matching score TextViews, several status TextViews, a
 * replay container and a ProgressBar. The public constructor asks mapBindings for a 41-slot array,
 * using the static table to place each id. The private constructor passes slots 1 to 40 to the
 * superclass in the superclass's parameter order. It then clears the root's tag, registers itself
 * on the root and schedules a first rebind. There are no variables, so rebinding only resets
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

public class QuizBinding extends ResultBinding  {

    /**
     * Maps each view id to a slot from 1 to 40, with slot 0 kept for the root. Ids are written
     * fully qualified because this file does not import the app's R class.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.rentalio.msvgolive.R.id.quiz_bg, 1);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.img_back, 2);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.tv_title, 3);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.logo_liga, 4);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_close, 5);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.score_container, 6);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.timer, 7);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.left_text, 8);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_fantasy, 9);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.score, 10);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_run, 11);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_team_container, 12);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_container, 13);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_super_over, 14);
        // Balls and their score texts alternate, so ball n sits in slot 13 + 2n and its score text
        // in slot 14 + 2n. For example, ball_3 is slot 19 and ball_score_3 is slot 20.
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_1, 15);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_1, 16);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_2, 17);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_2, 18);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_3, 19);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_3, 20);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_4, 21);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_4, 22);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_5, 23);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_5, 24);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_6, 25);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_6, 26);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.team_name, 27);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.question, 28);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ans_1_container, 29);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ans_1, 30);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ans_2, 31);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ans3_4_conatainer, 32);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ans_3, 33);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.ans_4, 34);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_reaction, 35);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_hit, 36);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.text_misses, 37);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.replay_container, 38);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.image_replay, 39);
        viewsWithIds.put(com.rentalio.msvgolive.R.id.service_progress, 40);
    }

    public QuizBinding(DataBindingComponent bindingComponent, View root) {
        // 41 is the 40 ids in the table plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, viewsWithIds));
    }
    private QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The answer buttons from
        // slots 30, 31, 33 and 34 are interleaved with their containers at 29 and 32. Then come
        // the six ball images (odd slots 15 to 25), the container in slot 13 and the score texts
        // (even slots 16 to 26). Changing a cast or swapping two same-typed lines moves a view
        // into a different superclass field without any compile error.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[30]
                , (LinearLayout) bindings[29]
                , (AppCompatButton) bindings[31]
                , (AppCompatButton) bindings[33]
                , (LinearLayout) bindings[32]
                , (AppCompatButton) bindings[34]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[19]
                , (ImageView) bindings[21]
                , (ImageView) bindings[23]
                , (ImageView) bindings[25]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[39]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (TextView) bindings[28]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[38]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[6]
                , (ProgressBar) bindings[40]
                , (TextView) bindings[27]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[35]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 1.
     * executeBindings returns it to 0, the only state in which hasPendingBindings answers false.
     */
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
