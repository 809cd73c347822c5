package util

import com.rentalio.msvgolive.presentation.activities.WelcomeActivity

/**
 * The walkthrough's timed advance: moves the pager of [activity] to page [item]. A position past
 * the last page (scheduled after the last page is shown) leaves the pager where it is.
 */
class Attribute(private val item: Int, private val activity: WelcomeActivity) : Runnable {
    override fun run() {
        if (item < activity.tabTitles.size) {
            activity.binding.viewPager.currentItem = item
        }
    }
}
