/*
 * Fetches the country list through the application's component and, on the main thread, hides the
 * login screen's progress indicator, stores the countries and builds the country picker popup from
 * them.
 */
package app.ui.callbacks

import app.prefs.AppHelper
import app.videoplayer.CountryPickerPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallCountryApiCoroutine(private val activity: LoginPhoneNoActivity) {

	suspend fun run() {
		try {
			// The !! throws if the component is null, and the catch below handles that like any
			// other failure.
			val appComponent = (activity.getApplication() as MSVGoApplication).appComponent!!
			val response = appComponent.getCountryList()
			// A null response only hides the progress indicator and leaves the countries and popup
			// unchanged.
			response?.let {
				withContext(Dispatchers.Main) {
					activity.hideProgress()
					activity.countries = it.countryInfoList
					activity.countryPopUp = CountryPickerPopup(activity, LoginPhoneCallback(activity), activity.countries)
				}
			} ?: withContext(Dispatchers.Main) { activity.hideProgress() }
		} catch (e: Exception) {
			// On any exception, the progress indicator is still hidden and the error is logged.
			withContext(Dispatchers.Main) {
				activity.hideProgress()
				AppHelper.logException(e, activity)
			}
		}
	}
}
