/*
 * Keeps the WelcomeActivity's tabs and visible page in step with the ViewPager: on each page
 * selection it stores the position, rebuilds the tabs, selects the matching tab and shows that
 * page.
 */
package app.ui.callbacks

import androidx.viewpager.widget.ViewPager
import com.rentalio.msvgolive.presentation.activities.WelcomeActivity

class WelcomePageChangeListener(private val activity: WelcomeActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        activity.setupTabs()
        val tab = activity.binding.secondTabLayout.getTabAt(position)!!
        tab.select()
        activity.showPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
