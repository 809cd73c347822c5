package app.ui.tabs

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch

/**
 * Gives each search-result tab the custom view (search_resource_adapter: mcvTab, llTab, img_res,
 * res_name) that SearchTabListener restyles on selection. titles and icons run parallel to the
 * adapter's pages.
 */
class SearchTabConfigurator(
    private val adapter: FragmentStateAdapter,
    private val fragment: FragmentSearch,
    private val titles: ArrayList<String>,
    private val icons: ArrayList<Int>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.search_resource_adapter, null, false)
        view.findViewById<TextView>(R.id.res_name).text = titles.getOrNull(position) ?: ""
        icons.getOrNull(position)?.let { view.findViewById<ImageView>(R.id.img_res).setImageResource(it) }
        tab.customView = view
    }
}
