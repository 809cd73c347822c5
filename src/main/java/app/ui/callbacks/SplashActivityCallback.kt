/*
 * Kotlin function callback that opens the splash activity's welcome screen and ignores its Int
 * argument.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.SplashActivity

class SplashActivityCallback(private val activity: SplashActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        activity.openWelcome()
    }

}
