package le

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.rentalio.msvgolive.presentation.activities.EnterOTPActivity

/**
 * Completion of the anonymous Firebase sign-in that OTP verification starts on [activity]. Login
 * does not wait for it; the outcome is only logged.
 */
class AnonymousSignInListener(private val activity: EnterOTPActivity) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        Log.d("AnonymousSignIn", "signInAnonymously successful: " + task.isSuccessful)
    }
}
