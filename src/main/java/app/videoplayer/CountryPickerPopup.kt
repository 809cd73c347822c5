/*
 * Builds a popup listing countries and pre-marks the one matching the saved country code. A tap
 * goes through CountrySelectionHandler to the listener, which then dismisses the popup.
 */
package app.videoplayer

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.chapterlist.CountryAdapter
import app.model.CountryNode
import app.prefs.AppState2
import com.rentalio.msvgolive.R

class CountryPickerPopup(
    private val context: Context,
    val listener: OnCountrySelectedListener,
    private val countries: ArrayList<CountryNode>
) : PopupWindow() {

    interface OnCountrySelectedListener {
        fun onCountrySelected(country: CountryNode)
    }

    init {
        val popupView = LayoutInflater.from(context).inflate(R.layout.view_country, null)
        val rvCountries = popupView.findViewById<RecyclerView>(R.id.recyclerViewCountry)

        // Every country whose code equals the saved code is marked, and earlier isSelected flags
        // are never cleared. A null saved code can only match a null code.
        val selectedCountryCode = AppState2.config?.countryInfo?.countryCode
        countries.forEach { country ->
            if (country.countryCode == selectedCountryCode) {
                country.isSelected = true
            }
        }
        rvCountries.adapter = CountryAdapter(countries, CountrySelectionHandler(this), 0, 0, 0)

        contentView = popupView
    }
}
