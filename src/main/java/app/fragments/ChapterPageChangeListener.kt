/*
 * Handles page selection in the chapter ViewPager2 by updating the host ChapterResourceFragment.
 * It records the selected page's fragment, shows or hides the fab and tabs according to that
 * fragment's type, and sets the view model's sectionId from the page index.
 */
package app.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppHelper
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment

class ChapterPageChangeListener(private val fragment: ChapterResourceFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        val adapter = fragment.pagerAdapter
        // Without an adapter the current fragment becomes null, which the type checks below treat
        // like any page that is neither a test nor a notes page.
        val currentFragment: Fragment? = if (adapter != null) adapter.fragmentList.get(position) else null
        fragment.currentFragment = currentFragment
        val context = fragment.context!!
        val hasInfo = AppHelper.isInternetConnected(context)
        if (!hasInfo) fragment.hideLoader()
        if (currentFragment !is ChapterTestsFragment && currentFragment !is ChapterNotesFragment && currentFragment !is ChapterTestFragment && currentFragment !is ChapterTestFragment2) {
            // When fabEnabled is false, the fab keeps whatever visibility it already had.
            if (fragment.fabEnabled) fragment.binding.fab.visibility = View.VISIBLE
        } else {
            fragment.binding.fab.visibility = View.GONE
        }
        if (currentFragment !is TextbookQaFragment) {
            // Every page other than a TextbookQaFragment re-reads entry 2 of the view model's
            // fragments and casts it, so that entry must be a TextbookQaFragment.
            val fragment2 = fragment.viewModel.fragments.get(2)
            fragment.textbookFragment = fragment2 as TextbookQaFragment
        }
        if (currentFragment is ChapterNotesFragment) {
            fragment.showTabsError()
            fragment.setVisibilityForTabs(true)
        } else {
            fragment.setVisibilityForTabs(false)
        }
        // Positions above 4 leave sectionId at its previous value.
        when (position) {
            0 -> fragment.viewModel.sectionId = "chapter_page_msvgo_quiz"
            1 -> fragment.viewModel.sectionId = "chapter_notes"
            2 -> fragment.viewModel.sectionId = "chapter_page_textbook_qna"
            3 -> fragment.viewModel.sectionId = "chapter_tests"
            4 -> fragment.viewModel.sectionId = "shared_notes_screen"
        }
    }
}
