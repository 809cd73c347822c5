/*
 * Binds a question row: the root LinearLayout plus eleven children found by resource id, handed in
 * a fixed order to the MathContentBinding base. It declares no variables and observes no fields.
 * As a result, a rebind pass does nothing beyond clearing the dirty flag that invalidateAll sets.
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

public class ChapterQuestionBinding extends MathContentBinding {
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is the root, so ids start at 1
     * and the mapBindings count must stay one above the highest slot (11 + 1 = 12).
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public ChapterQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ChapterQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tv_question_no sits in slot 1 but is passed eleventh, as a TextView, while
        // chapter_layout from slot 3 comes first.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (LinearLayout) bindings[7], (MathJaxView) bindings[9], (RelativeLayout) bindings[10], (LinearLayout) bindings[0], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[1], (TextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag so it can be retrieved from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the tags are set, so the first rebind is scheduled for a fully built
        // binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_question_no, 1);
        viewIdMap.put(R.id.tv_book_name, 2);
        viewIdMap.put(R.id.chapter_layout, 3);
        viewIdMap.put(R.id.tv_page_number, 4);
        viewIdMap.put(R.id.tv_chapter_number, 5);
        viewIdMap.put(R.id.tv_chapter_name, 6);
        viewIdMap.put(R.id.llMathView, 7);
        viewIdMap.put(R.id.tv_question_text, 8);
        viewIdMap.put(R.id.math_text, 9);
        viewIdMap.put(R.id.rl_video_icon, 10);
        viewIdMap.put(R.id.textVideoDuration, 11);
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
