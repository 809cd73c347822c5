package app.fragments

import androidx.viewpager2.widget.ViewPager2

import com.rentalio.msvgolive.presentation.fragments.FragmentSearch

class PageSelectedListener(val search: FragmentSearch) : ViewPager2.OnPageChangeCallback() {

    /**
     * position indexes viewModel.tabSubtitles directly, so every page needs a title.
     */
    override fun onPageSelected(position: Int) {
        search.run {
            binding.actionTxtVw.text = viewModel.tabSubtitles[position]
        }
    }
}
