/*
 * Shows a payment-failed dialog built from a RazorPay error response, in two steps chosen by mode.
 * Mode 0 only re-posts a new mode 1 instance through runOnUiThread, so the dialog work happens on
 * the UI thread whichever thread ran the first instance. Mode 1, and any other value, reads the
 * summary and description from the response's error details. It then shows a PaymentStatusDialog
 * with status PAYMENT_FAILED.
 */
package app.ui.callbacks;

import app.enums.PaymentStatus;
import app.fragments.PaymentStatusDialog;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import kotlin.jvm.internal.Intrinsics;
import app.model.ErrorDetails;
import app.model.RazorPayErrorResponse;

public final class HomePaymentRunnable implements Runnable {
    /**
     * May be null. The dialog branch handles a null response, or a null error inside it, without
     * throwing.
     */
    public final RazorPayErrorResponse errorResponse;
    public final HomeActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeActivity homeActivity = this.activity;
                RazorPayErrorResponse razorPayErrorResponse = this.errorResponse;
                HomeActivity.HomeActivityCompanion homeActivityCompanion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // runOnUiThread runs the new instance at once when the caller is already on the UI
                // thread, and posts it otherwise.
                homeActivity.runOnUiThread(new HomePaymentRunnable(homeActivity, razorPayErrorResponse, 1));
                return;
            default:
                HomeActivity homeActivity2 = this.activity;
                RazorPayErrorResponse razorPayErrorResponse2 = this.errorResponse;
                HomeActivity.HomeActivityCompanion homeActivityCompanion2 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                PaymentStatus paymentStatus = PaymentStatus.PAYMENT_FAILED;
                String description = null;
                String summary;
                ErrorDetails errorDetails;
                // A null response or a null error leaves summary null, and the same holds for
                // description below. The dialog then receives empty texts.
                if (razorPayErrorResponse2 != null && (errorDetails = razorPayErrorResponse2.getError()) != null) {
                    summary = errorDetails.getSummary();
                } else {
                    summary = null;
                }
                if (razorPayErrorResponse2 != null) {
                    ErrorDetails errorDetails2 = razorPayErrorResponse2.getError();
                    if (errorDetails2 != null) {
                        description = errorDetails2.getDescription();
                    }
                }
                // Null texts are replaced with empty strings. For example, an error with summary
                // "x" and no description yields the texts "x" and "". The dialog is added to the
                // support fragment manager under the tag "PaymentStatusDialogFragment".
                PaymentStatusDialog.Companion.newInstance(paymentStatus, summary == null ? "" : summary, description == null ? "" : description).show(homeActivity2.getSupportFragmentManager(), "PaymentStatusDialogFragment");
                return;
        }
    }

    public HomePaymentRunnable(HomeActivity homeActivity, RazorPayErrorResponse razorPayErrorResponse, int i) {
        this.mode = i;
        this.activity = homeActivity;
        this.errorResponse = razorPayErrorResponse;
    }
}
