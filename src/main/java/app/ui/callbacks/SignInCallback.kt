/*
 * Passes the country chosen in CountryPickerPopup to SignInActivity.updateCountry, with its
 * country code, phone code and true.
 */
package app.ui.callbacks

import app.model.CountryNode
import app.videoplayer.CountryPickerPopup
import com.rentalio.msvgolive.presentation.activities.SignInActivity

class SignInCallback(private val activity: SignInActivity) : CountryPickerPopup.OnCountrySelectedListener {
    override fun onCountrySelected(countryNode: CountryNode) {
        activity.updateCountry(countryNode.countryCode, countryNode.phoneCode, true)
    }
}
