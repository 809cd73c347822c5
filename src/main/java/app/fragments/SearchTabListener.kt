/*
 * Restyles the custom view of each search tab as the selection changes. The selected tab gets a
 * white stroke, a white background and the medium font. The tab being left gets the main colour
 * stroke, the unselected background and the semi-bold font.
 */
package app.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch

class SearchTabListener(private val fragment: FragmentSearch) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {

        // Every tab must carry a custom view holding mcvTab, llTab and res_name; if the view or
        // any of these is missing, the casts below throw.
        val tabView = fragment.binding.tabLayoutOne.getTabAt(tab.position)?.customView
        val cardView = tabView?.findViewById<View>(R.id.mcvTab) as MaterialCardView
        val linearLayout = tabView?.findViewById<View>(R.id.llTab) as LinearLayout
        val textView = tabView!!.findViewById<View>(R.id.res_name) as TextView
        // Styling is skipped when the fragment has no context, so a detached fragment keeps its
        // old look.
        fragment.context?.let {
            cardView.strokeColor = ContextCompat.getColor(
                it,
                R.color.white
            )
            linearLayout.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            );textView.typeface = ResourcesCompat.getFont(it, R.font.medium)
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView = fragment.binding.tabLayoutOne.getTabAt(tab.position)?.customView
        val cardView = tabView?.findViewById<View>(R.id.mcvTab) as MaterialCardView
        val linearLayout = tabView?.findViewById<View>(R.id.llTab) as LinearLayout
        val textView = tabView!!.findViewById<View>(R.id.res_name) as TextView
        fragment.context?.let {
            cardView.strokeColor = ContextCompat.getColor(
                it,
                R.color.msv_main_color
            )
            linearLayout.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.lang_pref_unselected_text_bg_color
                )
            );textView.typeface = ResourcesCompat.getFont(it, R.font.semi_bold)
        }
    }

    /**
     * Reselecting keeps the current style.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
