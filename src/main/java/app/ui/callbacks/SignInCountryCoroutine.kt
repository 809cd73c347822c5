/*
 * Loads the country list for SignInActivity from the app component. On the main dispatcher it
 * hides the loader and builds a CountryPickerPopup from the returned countryInfoList. Any
 * exception is caught, which also hides the loader and logs the error.
 */
package app.ui.callbacks

import app.model.CountryResponse
import app.prefs.AppHelper
import app.videoplayer.CountryPickerPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SignInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SignInCountryCoroutine handles asynchronous API calls and UI updates for SignInActivity using Coroutines.
 */
class SignInCountryCoroutine(val activity: SignInActivity) {

    suspend fun callCountryApi() {
        try {
            val mCountryModel: CountryResponse? = MSVGoApplication.getAppComponent(
                activity.application as MSVGoApplication
            )!!.getCountryList()

            // A null response leaves the loader showing and creates no popup.
            if (mCountryModel != null) {
                // Activity fields and views are touched only inside Dispatchers.Main, so the fetch
                // itself runs on whatever dispatcher the caller uses.
                withContext(Dispatchers.Main) {
                    activity.hideLoader()
                    activity.items = mCountryModel.countryInfoList
                    activity.countryPopUp = CountryPickerPopup(
                        activity, SignInCallback(activity), activity.items
                    )
                }
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                activity.hideLoader()
                AppHelper.instance.logException(ex, activity)
            }
        }
    }
}
