/*
 * Keeps RapidReviseConceptVideo.currentIndex equal to the view pager's selected page. Scroll
 * callbacks are ignored.
 */
package app.videoplayer

import androidx.viewpager.widget.ViewPager
import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo

class PageChangeListener (private val video: RapidReviseConceptVideo) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        video.currentIndex = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
