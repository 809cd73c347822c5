/*
 * Forwards each country picked in the popup to the login dialog, passing its country code, phone
 * code and true.
 */
package app.fragments

import ci.LoginDialogFragment
import app.model.CountryNode
import app.videoplayer.CountryPickerPopup

/**
 * Adapter to handle the result callback from [CountryPickerPopup]
 */
class ResultCallbackAdapter(val dialog: LoginDialogFragment) : CountryPickerPopup.OnCountrySelectedListener {

    override fun onCountrySelected(country: CountryNode) {
        dialog.setCountry(country.countryCode, country.phoneCode, true)
    }
}
