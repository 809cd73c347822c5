/*
 * Binds a layout with a question number, question texts, a custom math view and two labels, and
 * hands the views to Chapter. The public constructor collects them once by id through
 * ViewDataBinding.mapBindings. The private one casts and forwards them, clears the container's
 * tag, registers the binding on the root and marks it dirty. No variables are bound, so a rebind
 * changes no view and only zeroes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public class QuizQuestionBinding2 extends Chapter {

    /**
     * Id-to-slot table for slots 1 to 6; slot 0, the outer LinearLayout, has no entry.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    public QuizQuestionBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the highest index, 6, plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private QuizQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the Chapter parameters. The math view from slot 4 comes first and the
        // root LinearLayout from slot 0 fifth; of the two AppCompatTextView arguments at the end,
        // slot 6 comes before slot 5.
        super(bindingComponent, root, 0,
                (MathJaxView) bindings[4],
                (RelativeLayout) bindings[1],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        ((LinearLayout) this.containerLayout).setTag((Object) null);
        // Ties this binding to the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and then calls requestRebind(), after all views are assigned.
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
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Cleared under the same lock that hasPendingBindings() reads with, so no reader sees half of the 64-bit
        // write.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX.put(R.id.quiz_container, 1);
        VIEW_INDEX.put(R.id.quiz_question_no, 2);
        VIEW_INDEX.put(R.id.quiz_question_text, 3);
        VIEW_INDEX.put(R.id.mathTextQuiz, 4);
        VIEW_INDEX.put(R.id.textChapterInfo, 5);
        VIEW_INDEX.put(R.id.textBookName, 6);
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
