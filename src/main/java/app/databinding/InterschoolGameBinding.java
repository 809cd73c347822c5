/*
 * Binds a layout with a timer, a progress bar, score and question texts, four answer views and two
 * buttons. The public constructor locates 23 views by id, plus the root, through
 * ViewDataBinding.mapBindings. It passes them by position to ProfileCardBindingBase, registers
 * itself on the root and marks itself dirty. No variables are bound, so executeBindings() only
 * clears dirtyFlags; hasPendingBindings() and invalidateAll() read and set the same field under
 * this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InterschoolGameBinding extends ProfileCardBindingBase {

    /**
     * Id-to-slot table shared by all instances; its slot numbers 1 to 23 must stay below the
     * 24-slot array size passed to mapBindings.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    /**
     * Starts with every bit set. Java runs this initializer only after super(...) returns, and invalidateAll()
     * then replaces it with 1 before the constructor ends.
     */
    public long dirtyFlags = -1L;

    public InterschoolGameBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the 24-element view array before the private constructor runs, because that
        // constructor must hand the array's elements to super(...) as its first statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private InterschoolGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is bindings[16], the view mapped from ans_instruct_text, and the root slot
        // bindings[0] goes fifteenth as a plain View. A view whose real class differs from its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0,
                (TextView) bindings[16],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (FrameLayout) bindings[21],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (LinearLayout) bindings[12],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[13],
                (TextView) bindings[8],
                (View) bindings[0],
                (ProgressBar) bindings[9],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (RelativeLayout) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[3]);
        // Reads the view back through the superclass field, which holds a value only after
        // super(...) has returned.
        this.dividerLine.setTag((Object) null);
        // Lets the library find this binding from the root view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // The lock is released before requestRebind() runs, so requestRebind() is called without holding this monitor.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // From here on, hasPendingBindings() returns false until invalidateAll() runs again.
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Ids go in by ascending slot number. Adding a view needs a new entry here, a larger size
        // in mapBindings and a matching argument in the super(...) call.
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_back, 1);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.interschool_logo, 2);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_interschool, 3);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.game_name, 4);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.interschool_game_name, 5);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_close, 6);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.rl_progressbar, 7);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.math_timer, 8);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.progrss_bar, 9);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_correct_ans, 10);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.text_incorrect_ans, 11);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.ll_score, 12);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.math_score, 13);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.question_instruction, 14);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.quiz_question, 15);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.ans_instruct_text, 16);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.math_ans1, 17);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.math_ans2, 18);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.math_ans3, 19);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.math_ans4, 20);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.fl_restart, 21);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.btn_replay, 22);
        VIEW_INDEX.put(com.rentalio.msvgolive.R.id.btn_skip, 23);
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
