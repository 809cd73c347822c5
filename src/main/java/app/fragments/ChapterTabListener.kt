/*
 * Keeps a chapter screen's tab strip and view pager in step: selecting a tab shows the
 * hightlight_bg view inside that tab's custom view and jumps the pager to the same index, and
 * unselecting hides that view again. Selecting position 1 also sends an analytics event.
 */
package app.fragments

import app.analytics.AnalyticsTracker
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import app.prefs.AppState

class ChapterTabListener(val fragment:ChapterResourceFragment) : TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab) {
        (fragment.binding.mainDetailsTabLayout.getTabAt(tab.position)?.customView?.findViewById<View>(R.id.hightlight_bg))?.visibility = View.VISIBLE

        when (tab.position) {
                1 -> {

                    // A LinkedHashMap keeps Board, Grade and Chapter Name in insertion order, and
                    // prefixing with "" turns board and grade into text.
                    val attributes: MutableMap<String, Any> = LinkedHashMap()
                    attributes["Board"] = "" + AppState.board
                    attributes["Grade"] = "" + AppState.grade
                    attributes["Chapter Name"] = AppState.chapterName
                    AnalyticsTracker.trackEventWithAttributes(
                        "Chapter test visited",
                        attributes
                    )
                }
            }

            val pos = tab.position
            // Passing false skips the scroll animation, so the page switches at once to the tab's
            // index.
            fragment.binding.viewPager.setCurrentItem(pos,false)

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (fragment.binding.mainDetailsTabLayout.getTabAt(tab.position)?.customView?.findViewById<View>(R.id.hightlight_bg))?.visibility = View.INVISIBLE

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

}
