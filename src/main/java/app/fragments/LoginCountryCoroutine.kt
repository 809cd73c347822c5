/*
 * Fetches the country list through the application's CloudRepository, then on the main thread
 * stores it on the login dialog and builds the dialog's country picker popup from it.
 */
package app.fragments

import ci.LoginDialogFragment
import app.cloud.CloudRepository
import app.videoplayer.CountryPickerPopup
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginCountryCoroutine(loginDialogFragment: LoginDialogFragment) {
    try {
        // If the fragment is detached, activity is null and the cast throws, which the catch below
        // absorbs.
        val cloudRepository: CloudRepository =  MSVGoApplication.getAppComponent(loginDialogFragment.activity?.application as MSVGoApplication)!!
        val countryListResponse = cloudRepository.getCountryList()
        // A null response leaves the countries and popup unchanged.
        countryListResponse?.let {
            withContext(Dispatchers.Main) {
                loginDialogFragment.countries = it.countryInfoList
                loginDialogFragment.countryPopup = CountryPickerPopup(loginDialogFragment.requireActivity(), ResultCallbackAdapter(loginDialogFragment), loginDialogFragment.countries)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { }
    }
}
