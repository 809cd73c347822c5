/*
 * Binds a math quiz layout. One mapBindings walk fills a 23-slot array, with the root at index 0
 * and the 22 views found by ID at indices 1 to 22. The private constructor passes them to the
 * superclass in that class's parameter order. Pending work is a single dirty flag that
 * invalidateAll sets and executeBindings clears. No variables or observable fields take part, so a
 * rebind changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MathQuizBinding extends ProfileCardBindingBase {

    public long dirtyFlags = -1L;
    /**
     * Indices 1 to 22 here, plus the root at 0, give the size 23 passed to mapBindings. A new ID
     * would need index 23 and a count of 24.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_back, 1);
        viewIdMap.put(com.rentalio.msvgolive.R.id.interschool_logo, 2);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_interschool, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.game_name, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.interschool_game_name, 5);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_close, 6);
        viewIdMap.put(com.rentalio.msvgolive.R.id.rl_progressbar, 7);
        viewIdMap.put(com.rentalio.msvgolive.R.id.math_timer, 8);
        viewIdMap.put(com.rentalio.msvgolive.R.id.progrss_bar, 9);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_correct_ans, 10);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_incorrect_ans, 11);
        viewIdMap.put(com.rentalio.msvgolive.R.id.math_score, 12);
        viewIdMap.put(com.rentalio.msvgolive.R.id.question_instruction, 13);
        viewIdMap.put(com.rentalio.msvgolive.R.id.quiz_question, 14);
        viewIdMap.put(com.rentalio.msvgolive.R.id.ans_instruct_text, 15);
        viewIdMap.put(com.rentalio.msvgolive.R.id.math_ans1, 16);
        viewIdMap.put(com.rentalio.msvgolive.R.id.math_ans2, 17);
        viewIdMap.put(com.rentalio.msvgolive.R.id.math_ans3, 18);
        viewIdMap.put(com.rentalio.msvgolive.R.id.math_ans4, 19);
        viewIdMap.put(com.rentalio.msvgolive.R.id.fl_restart, 20);
        viewIdMap.put(com.rentalio.msvgolive.R.id.btn_replay, 21);
        viewIdMap.put(com.rentalio.msvgolive.R.id.btn_skip, 22);
    }

    public MathQuizBinding(DataBindingComponent component, View view) {
        // Each ID in viewIdMap found in the tree is stored at its index. For example, the view
        // with ID math_ans1 goes to slot 16.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, viewIdMap));
    }

    // Receives the views found by mapBindings.
    private MathQuizBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The root at index 0 is passed as a plain View, and the eighth view argument receives
        // null instead of a view. The four answer views at 16 to 19 are passed together in index
        // order.
        super(component, view, 0, (TextView) bindings[15], (ImageView) bindings[21], (ImageView) bindings[22],
                (FrameLayout) bindings[20], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2],
                null, (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[12], (TextView) bindings[8], (View) bindings[0],
                (ProgressBar) bindings[9], (TextView) bindings[13], (TextView) bindings[14],
                (RelativeLayout) bindings[7], (ImageView) bindings[1], (ImageView) bindings[6],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[3]);
        // Clears the tag on the view held as dividerLine before this binding is stored under the
        // dataBinding key.
        dividerLine.setTag(null);
        // Attaching this binding to the root under the dataBinding key lets the view be mapped
        // back to this object.
        view.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Leaves the flag at 1L with a rebind requested, so the first frame clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps this write from interleaving with invalidateAll on
            // another thread.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll hold.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The request only schedules a rebind, and executeBindings later clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever asks for a rebind, since the superclass was given 0 local fields.
        return false;
    }
}
