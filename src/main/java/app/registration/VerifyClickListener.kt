/*
 * Handles a click by showing an indeterminate loading dialog, stored in activity.e. It then queues
 * either a register or an unregister job on the controller's single-thread executor, depending on
 * activity.B, and disables the view returned by K0.
 */
package app.registration

import android.app.ProgressDialog
import android.view.View
import com.rentalio.msvgolive.R
import com.moengage.integrationverifier.internal.IntegrationVerificationActivity
import logging.Logger

class VerifyClickListener(val activity: IntegrationVerificationActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Logger.log("${activity.d_4} init() : Button clicked, will attempt register/un-register. isRegisteredForValidation: ${activity.B}")
        val loadingMessage = activity.applicationContext.getString(R.string.loading)
        activity.e = ProgressDialog.show(activity, "", loadingMessage, true)
        if (!activity.B) {
            // The job is only submitted, not run, so onClick returns at once and the result
            // reaches the listener on the executor thread.
            activity.A.executor.submit(RegisterRunnable(activity.A))
            IntegrationVerificationActivity.K0(activity).isEnabled = false
        } else {
            activity.A.executor.submit(UnregisterRunnable(activity.A))
            IntegrationVerificationActivity.K0(activity).isEnabled = false
        }
    }
}
