/*
 * Runnable for the OTP entry screen. Kind 0 hides the textLabel3 view of the activity's form
 * binding. Any other kind calls setDeleteHandled(false) on the activity.
 */
package app.ui.callbacks;

import android.view.View;
import app.databinding.FormBindingBase;

import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EnterOtpTask implements Runnable {
    public final int kind;
    public final EnterOTPActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EnterOTPActivity activity = this.activity;
                int initialState = EnterOTPActivity.INITIAL_STATE;
                // Throws when the task was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FormBindingBase binding = activity.binding;
                if (binding != null) {
                    // An unset binding throws instead.
                    binding.textLabel3.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            }
            default: {
                // This branch never reads the binding, so it can run before the binding is set.
                EnterOTPActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setDeleteHandled(false);
                return;
            }
        }
    }

    public EnterOtpTask(EnterOTPActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
