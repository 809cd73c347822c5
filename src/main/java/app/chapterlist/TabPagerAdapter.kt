/*
 * Feeds a FragmentPagerAdapter in which the page count and every page title come straight from
 * tabList. mode only changes which fragment getItem builds. type reaches the mode-0 fragments as
 * their argument, under a different bundle key for each.
 */
package app.chapterlist

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.os.bundleOf
import app.fragments.MathQuizDashboardFragment
import app.fragments.QuizListHomeScreen
import app.fragments.SplashScreenFragment

class TabPagerAdapter(
    fm: FragmentManager,
    private val tabList: ArrayList<String>,
    context: Context,
    private val type: String,
    val mode: Int
) : FragmentPagerAdapter(fm) {

    /**
     * Both branches return tabList.size. Outside mode 0, getItem indexes a three-element array by
     * position, so tabList must then hold at most three entries or a fourth page throws.
     */
    override fun getCount(): Int =
        when(mode){
            0 -> tabList.size
            else -> tabList.size
        }

    /**
     * Mode 0 (quiz list screen): the game list, then the dashboard page, both opened on type (the
     * URL). Mode 1 (welcome screen): the three walkthrough pages.
     */
    override fun getItem(position: Int): Fragment =
        when(mode){
            0 -> if (position == 0) QuizListHomeScreen().apply { arguments = bundleOf("url" to type) }
                 else MathQuizDashboardFragment().apply { arguments = bundleOf("path" to type) }
            else -> SplashScreenFragment.newInstance(arrayOf("First", "Second", "Third")[position])
        }

    override fun getPageTitle(position: Int): CharSequence =
        when(mode){
            0 -> tabList[position]
            else -> tabList[position]
        }
}
