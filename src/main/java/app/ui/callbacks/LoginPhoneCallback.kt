/*
 * Passes a country chosen in the picker popup to the login screen, handing its country code and
 * dialing code to setCountry with the flag true.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity
import app.videoplayer.CountryPickerPopup
import app.model.CountryNode

class LoginPhoneCallback(
    private val activity: LoginPhoneNoActivity
) : CountryPickerPopup.OnCountrySelectedListener {

    override fun onCountrySelected(country: CountryNode) {
        val countryCode = country.countryCode
        val dialingCode = country.phoneCode
        activity.setCountry(countryCode, dialingCode, true)
    }
}
