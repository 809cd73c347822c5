/*
 * Binds a screen made of a header included as a separate binding, four edit fields, timer and
 * resend texts, a verify button, a progress bar and message texts. All of them are resolved by id
 * into 19 slots. The constructor hands every slot to the base class, links the header if present,
 * and calls invalidateAll(). Pending-work state is this binding's dirtyFlags plus the header's own
 * flags. invalidateAll(), executeBindings() and hasPendingBindings() therefore each handle this
 * binding first and then the header. No variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class QuizFragment extends FormBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 19 slots: slot 0 is the root container, slot 1 the included header, and slots 2–18 the
        // ids in viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // Slot 0 is the container that holds the include, so the header binding lands in slot 1.
        includedLayouts.setIncludes(0,
                new String[]{"view_screen_header"},
                new int[]{1},
                new int[]{R.layout.view_screen_header});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleGuideLine, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.otp_hint_msg, 4);
        viewIds.put(R.id.otpContainerGuideLine, 5);
        viewIds.put(R.id.RLOtpView, 6);
        viewIds.put(R.id.otp1, 7);
        viewIds.put(R.id.otp2, 8);
        viewIds.put(R.id.otp3, 9);
        viewIds.put(R.id.otp4, 10);
        viewIds.put(R.id.text_timer, 11);
        viewIds.put(R.id.textValidFor, 12);
        viewIds.put(R.id.linLayResend, 13);
        viewIds.put(R.id.text_resend_otp, 14);
        viewIds.put(R.id.btnVerifyOtp, 15);
        viewIds.put(R.id.progress, 16);
        viewIds.put(R.id.txtVwIntMesg, 17);
        viewIds.put(R.id.txtVwIntMEsgOn, 18);
    }
    /**
     * Holds only this binding's bits; the header tracks its own pending state.
     */
    public long dirtyFlags = -1;

    public QuizFragment(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An id not found in the layout leaves its slot null, and the constructor's cast passes
        // that null through unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    private QuizFragment(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count passed to the base; the 2 that invalidateAll() stores sets bit 1, the
        // position just above that single field.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (app.databinding.ViewScreenHeaderBinding) bindings[1], (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7], (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9], (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[5], (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0], (android.widget.ProgressBar) bindings[16]
                , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2], (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]);
        // The header is linked to this binding only when slot 1 held an included binding.
        if (this.headerLayout != null) {
            setContainedBinding(headerLayout);
        }
        this.layoutContent.setTag(null);
        // Lets the binding be found again from its root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the header's own pending bindings after this binding's flag is reset, outside the
        // lock.
        executeBindingsOn(headerLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Own flag first, then the header, then requestRebind(); none of these calls runs while the
            // monitor is held.
            dirtyFlags = 2;
        }
        // The header is invalidated as well, so the scheduled rebind also runs its bindings.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so hasPendingBindings() is true if either this binding
        // or the header has nonzero flags.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }
}
