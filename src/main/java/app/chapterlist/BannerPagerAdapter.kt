/*
 * Backs a ViewPager with one BannerView page per AppLink: instantiateItem builds the page for a
 * position from banners, adds it to the container and returns it as the page key, and destroyItem
 * removes it again.
 */
package app.chapterlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.audio.BannerView
import app.model.AppLink

class BannerPagerAdapter(context: Context, val banners: ArrayList<AppLink>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = banners[position]

        val bannerView = BannerView(model, container.context)
        container.addView(bannerView)
        return bannerView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are matched by identity, because the key returned by instantiateItem is the very
        // view it added.
        return view === obj as View
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
