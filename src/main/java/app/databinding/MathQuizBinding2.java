/*
 * Concrete binding for a timed math quiz layout with a header, a timer, a progress bar, score
 * counts, a question, four answer views and replay and skip buttons. A static table maps 21 view
 * ids to slots 1 to 21, and mapBindings fills a 22-slot array with the root in slot 0. The private
 * constructor casts each slot and passes it to ProfileCardBindingBase in that class's parameter
 * order. After construction, binding work comes down to the dirtyFlags value that invalidateAll(),
 * hasPendingBindings() and executeBindings() share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MathQuizBinding2 extends ProfileCardBindingBase {

    /**
     * Keys are view ids from the app's R class, and values are indices into the array mapBindings
     * returns; a view absent from the layout leaves its slot null.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.text_back, 1);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.interschool_logo, 2);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.text_interschool, 3);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.game_name, 4);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.interschool_game_name, 5);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.text_close, 6);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.rl_progressbar, 7);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.math_timer, 8);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.progrss_bar, 9);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.text_correct_ans, 10);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.text_incorrect_ans, 11);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.math_score, 12);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.question_instruction, 13);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.quiz_question, 14);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.ans_instruct_text, 15);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.math_ans1, 16);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.math_ans2, 17);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.math_ans3, 18);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.math_ans4, 19);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.btn_replay, 20);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.btn_skip, 21);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending changes until executeBindings() clears them. This
     * initializer runs after super() returns and before the constructor body.
     */
    public long dirtyFlags = -1;

    public MathQuizBinding2(DataBindingComponent bindingComponent, View root) {
        // 22 is the highest slot (21, btn_skip) plus one; the null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdToIndex));
    }

    private MathQuizBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: first
        // ans_instruct_text (15), then btn_replay (20) and btn_skip (21). The two nulls fill
        // parameters that have no slot in this table, and the root from slot 0 goes in as a plain
        // View.
        super(bindingComponent, root, 0,
                (TextView) bindings[15],
                (ImageView) bindings[20],
                (ImageView) bindings[21],
                null,
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                null,
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (View) bindings[0],
                (ProgressBar) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (RelativeLayout) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[3]);

        // dividerLine is a base-class field assigned inside super(), so it can only be used after
        // that call returns.
        dividerLine.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be fetched back from
        // the view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Called last so the superclass fields are assigned before requestRebind() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // executeBindings(), hasPendingBindings() and invalidateAll() all read or write dirtyFlags under this object's lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
