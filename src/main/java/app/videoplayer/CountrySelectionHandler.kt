/*
 * Passes a tapped country to the popup's listener, then dismisses the popup; the index is ignored.
 */
package app.videoplayer

import app.chapterlist.CountryAdapter
import app.model.CountryNode

class CountrySelectionHandler(private val popup: CountryPickerPopup) :
    CountryAdapter.OnCountryClickListener {
    override fun onCountryClick(index: Int, country: CountryNode) {
        popup.listener.onCountrySelected(country)
        popup.dismiss()
    }
}
