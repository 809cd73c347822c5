/*
 * Binds a quiz filter screen whose RelativeLayout at slot 1 includes view_coming_soon. The
 * include's binding arrives at slot 2 and is passed to the FilterFormLayoutBinding base together
 * with spinners, hint texts, a list and a progress bar. Unlike the single-view bindings, it
 * declares one local field and links the included binding as contained. It also forwards each
 * lifecycle call: invalidateAll also invalidates the include, hasPendingBindings also asks it, and
 * executeBindings runs it after clearing its own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class QuizFilterBinding extends FilterFormLayoutBinding {

    /**
     * The view in slot 1 holds the view_coming_soon include, whose binding goes into slot 2. The
     * size of 16 matches the mapBindings count.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Child ids take slots 3 to 15, since slots 0 to 2 are the root, the include's parent and the
     * include itself.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public QuizFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    private QuizFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field instead of none, and the root from slot 0 is also passed as a
        // RelativeLayout argument.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (NestedScrollView) bindings[3], (ConstraintBinding) bindings[2], (ProgressBar) bindings[15], (RecyclerView) bindings[14], (RelativeLayout) bindings[0], (Spinner) bindings[8], (Spinner) bindings[9], (Spinner) bindings[6], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[12], (ImageView) bindings[7], (AppCompatTextView) bindings[13]);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Reads the included binding back from the base's includedView field. When it is present,
        // making it contained routes its rebind requests through this binding.
        ViewDataBinding viewDataBinding = this.includedView;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override 
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Clears its own flag first, then executes whatever is pending in the included binding.
        executeBindingsOn(includedView);
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Its own dirty state decides first. Otherwise the included binding answers, so a pending
        // change inside the include keeps this binding pending too.
        return this.includedView.hasPendingBindings();
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 (bit 1) rather than 1, leaving bit 0 for the one declared local field.
            this.dirtyFlags = 2L;
        }
        // Invalidating the include as well lets one call on this binding refresh both.
        this.includedView.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_coming_soon"}, new int[]{2}, new int[]{com.rentalio.msvgolive.R.layout.view_coming_soon});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.rentalio.msvgolive.R.id.nested_scroll, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.llContent, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_clear_filter, 5);
        viewIdMap.put(com.rentalio.msvgolive.R.id.spinner_topic, 6);
        viewIdMap.put(com.rentalio.msvgolive.R.id.topic_spinner_drop_down, 7);
        viewIdMap.put(com.rentalio.msvgolive.R.id.spinner_level, 8);
        viewIdMap.put(com.rentalio.msvgolive.R.id.spinner_quiz_type, 9);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_hint_topic, 10);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_hint_level, 11);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_hint_type, 12);
        viewIdMap.put(com.rentalio.msvgolive.R.id.tvHeader, 13);
        viewIdMap.put(com.rentalio.msvgolive.R.id.quiz_list, 14);
        viewIdMap.put(com.rentalio.msvgolive.R.id.progress, 15);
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
