package app.ui.callbacks

import androidx.viewpager.widget.ViewPager
import com.rentalio.msvgolive.presentation.activities.MSVQuizListScreen

/** Keeps the quiz list screen's selected tab on the page the pager shows. */
class TabPageChangeListener(private val screen: MSVQuizListScreen) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        screen._view.tabLayout.getTabAt(position)?.select()
    }
}
