/*
 * Binds the onboarding form with no variables: board and class lists, a language choice, a
 * profession radio group, a name field, a continue button and a progress bar, plus an included
 * screen header with its own binding. mapBindings fills a 31-slot array from the include table and
 * the id map. The private constructor hands the typed views to the superclass and registers the
 * header as a child. Invalidation, pending checks and binding passes all reach the header too, so
 * the form and its header stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;

public class OnboardingFormBinding extends QuizBinding2 {

    /**
     * Says that the root at slot 0 includes view_screen_header, whose binding is placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    static {
        // Sized to match the 31 slots requested from mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[] { "view_screen_header" }, new int[] { 1 }, new int[] { R.layout.view_screen_header });
        sViewIds = new SparseIntArray();
        // Id-mapped children start at slot 2 because slots 0 and 1 hold the root and the included
        // header.
        sViewIds.put(R.id.board_linear, 2);
        sViewIds.put(R.id.tvTellUsAbtYourself, 3);
        sViewIds.put(R.id.tvRequiredInfo, 4);
        sViewIds.put(R.id.tvRequiredInfoAestrik, 5);
        sViewIds.put(R.id.tvSelectYourBoard, 6);
        sViewIds.put(R.id.infoIcon, 7);
        sViewIds.put(R.id.textYouCanChange, 8);
        sViewIds.put(R.id.boardRecycler, 9);
        sViewIds.put(R.id.gradeView, 10);
        sViewIds.put(R.id.text_select_class, 11);
        sViewIds.put(R.id.classInfoIcon, 12);
        sViewIds.put(R.id.text_change_any_point, 13);
        sViewIds.put(R.id.classRecycler, 14);
        sViewIds.put(R.id.llLanguageSelection, 15);
        sViewIds.put(R.id.text_choose_preff_lang, 16);
        sViewIds.put(R.id.text_choose_preff_lang_hindi, 17);
        sViewIds.put(R.id.text_english, 18);
        sViewIds.put(R.id.text_hindi, 19);
        sViewIds.put(R.id.txt_profession, 20);
        sViewIds.put(R.id.radioGroupProfression, 21);
        sViewIds.put(R.id.radio_student, 22);
        sViewIds.put(R.id.radio_parent, 23);
        sViewIds.put(R.id.radio_teacher, 24);
        sViewIds.put(R.id.tvEnterFullName, 25);
        sViewIds.put(R.id.edtName, 26);
        sViewIds.put(R.id.btnContinue, 27);
        sViewIds.put(R.id.progress, 28);
        sViewIds.put(R.id.txtVwInternetMesg, 29);
        sViewIds.put(R.id.txtVwInternetMesgOn, 30);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    public long mDirtyFlags = -1L;

    public OnboardingFormBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the root, the included header and the 29 ids listed in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewIds));
    }

    private OnboardingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one field slot for the header. The casts follow slot
        // numbers, so for example bindings[1] is the header binding and bindings[27] the continue
        // button.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[2], (RecyclerView) bindings[9], (RelativeLayout) bindings[0], (AppCompatButton) bindings[27], (AppCompatTextView) bindings[12], (RecyclerView) bindings[14], (AppCompatEditText) bindings[26], (RelativeLayout) bindings[10], (ViewScreenHeaderBinding) bindings[1], (AppCompatTextView) bindings[7], (LinearLayout) bindings[15], (ProgressBar) bindings[28], (RadioGroup) bindings[21], (RadioButton) bindings[23], (RadioButton) bindings[22], (RadioButton) bindings[24], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[8], (AppCompatTextView) bindings[25], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (AppCompatTextView) bindings[3], (TextView) bindings[20], (TextView) bindings[29], (TextView) bindings[30]);
        this.quizLayout.setTag(null);
        // Makes rebind requests from the header go through this binding.
        this.setContainedBinding(this.headerBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs any pending pass on the header after this binding's flags are cleared, so one call
        // covers both.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if the header alone has some, even when this binding's own flags are
        // clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one local field, bit 0 belongs to that field, so the invalidate-all marker is
            // the next bit: 1 << 1 = 2.
            mDirtyFlags = 2;
        }
        // Invalidates the header as well, so the next pass rebinds it too.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing ever triggers a rebind here.
        return false;
    }
}
