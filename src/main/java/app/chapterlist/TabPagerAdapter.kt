package app.chapterlist

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0_2

class TabPagerAdapter(
    fm: FragmentManager,
    private val tabList: ArrayList<String>,
    context: Context,
    private val type: String,
    val mode: Int
) : c0_2(fm) {

    /**
     * Both branches are identical, so mode affects neither the page count nor the titles.
     */
    override fun getCount(): Int =
        when(mode){
            0 -> tabList.size
            else -> tabList.size
        }

    override fun getPageTitle(position: Int): CharSequence =
        when(mode){
            0 -> tabList[position]
            else -> tabList[position]
        }
}
