/*
 * Reacts to FragmentSearch LiveData values; kind picks which value this observer handles and the
 * type it is cast to, and a value of another type throws at the cast. Connectivity changes replay
 * work queued while offline. Other kinds fill the recent list, rebuild the result tabs, toggle
 * progress, set the query text, switch layouts by status code, and show or dismiss the offline
 * dialog. Flags on fragment.viewModel are read and reset here, so their meaning is shared with the
 * code that sets them.
 */
package app.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.ConnectivityLiveData
import app.chapterlist.RecentSearchAdapter
import app.ui.tabs.SearchTabConfigurator
import app.videoplayer.NoInternetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch

// kind selects which FragmentSearch LiveData this observer handles
class SearchObserver(private val fragment: FragmentSearch, private val kind: Int) :
    Observer<Any?> {
    /**
     * Kept so that a later tab rebuild can remove the listener it added before adding a new one.
     */
    private var tabListener: SearchTabListener? = null
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null state is ignored. Going offline sets loaded, which marks that a reconnect
                // must replay pending work, and going online replays only when that mark is set.
                val connected = value as ConnectivityLiveData.ConnectionState?
                if (connected != null) {
                    if (!connected.connected) {
                        fragment.viewModel.loaded = true
                        fragment.setHomeToolbarVisible(false)
                    } else {
                        fragment.setHomeToolbarVisible(true)
                        if (fragment.viewModel.loaded) {
                            if (fragment.viewModel.searchQueued) {
                                // For example, a pendingSearchText of "math" reruns that search,
                                // while an empty text with no results shown loads the recent
                                // searches instead.
                                if (fragment.viewModel.pendingSearchText.isNotEmpty())
                                    fragment.viewModel.callSearchApi(fragment.viewModel.pendingSearchText)
                                else if (fragment.viewModel.pendingSearchText.isEmpty() && fragment.viewModel.resultsFoundLiveData.value == false)
                                    fragment.viewModel.callRecentSearchApi()
                                fragment.viewModel.searchQueued = false
                            } else if (fragment.viewModel.recentSearchOffline) {
                                fragment.viewModel.callRecentSearchApi()
                                fragment.viewModel.recentSearchOffline = false
                            }
                            // Clearing loaded makes the replay happen once per offline spell, even
                            // if more connected states arrive.
                            fragment.viewModel.noNetworkLiveData.value = true
                            fragment.viewModel.loaded = false
                        }
                    }
                }
            }
            1 -> {
                val recentList = value as ArrayList<String>
                // An empty list leaves the current layout and adapter as they are.
                if (recentList.size > 0) {
                    fragment.showRecentSection()
                    fragment.binding.layoutFirst.apply {
                        adapter = RecentSearchAdapter(recentList, fragment)
                    }
                }
            }
            2 -> {
                fragment.showThirdLayout()
                val fragments = fragment.viewModel.tabFragments as ArrayList<Fragment>
                val texts = fragment.viewModel.tabTitles as ArrayList<String>
                val icons = fragment.viewModel.tabIcons
                val viewPagerAdapter = fragment.FragmentListAdapter(fragment, fragments)
                fragment.binding.apply {
                    viewPagerOne.adapter = viewPagerAdapter
                    // Keeps every tab page alive, so switching tabs does not recreate their
                    // fragments.
                    viewPagerOne.offscreenPageLimit = fragments.size
                    val mediator = TabLayoutMediator(
                        tabLayoutOne, viewPagerOne,
                        SearchTabConfigurator(viewPagerAdapter, fragment, texts, icons)
                    )
                    // Removing the previous listener stops repeated emissions from stacking
                    // listeners on the same TabLayout.
                    tabListener?.let { tabLayoutOne.removeOnTabSelectedListener(it) }
                    tabListener = SearchTabListener(fragment)
                    tabLayoutOne.addOnTabSelectedListener(tabListener!!)
                    mediator.attach()
                    // Jumps without animation to the saved tab. The saved tab, index and tag are
                    // then reset, so the choice applies to this build only; for example,
                    // selectedTab 2 opens the third tab and is then stored as 0.
                    viewPagerOne.setCurrentItem(
                        fragment.viewModel.selectedTab,
                        false
                    )
                    fragment.viewModel.selectedTab = 0
                    fragment.viewModel.selectedTabIndex = -1
                    fragment.viewModel.searchTag = ""
                }
            }
            3 -> {
                val loading = value as Boolean
                if (loading)
                    fragment.binding.progressOne.isVisible = true
                else
                    fragment.binding.progressOne.isGone = true
            }
            4 -> {
                val query = value as String
                fragment.binding.apply {
                    actionTxtVw.text = query
                }
            }
            5 -> {
                // Each status code maps to a fixed set of show and hide calls on the layouts, and
                // a null or unlisted code does nothing.
                when (value as Int?) {
                    900 -> {
                        fragment.hideSecondLayout()
                    }
                    940 -> {
                        fragment.showRecentSection()
                    }
                    920 -> {
                        fragment.hideSecondLayout()
                        fragment.hideThirdLayout()
                        fragment.binding.apply {
                            barLayout.isVisible = true
                            // The message uses the view model's searchText as it is when the code
                            // arrives.
                            txtVwDaysStreak.text =
                                fragment.getString(
                                    R.string.text_no_results_found_for,
                                    fragment.viewModel.searchText
                                )
                        }
                    }
                    930 -> {
                        fragment.showThirdLayout()
                    }
                    910 -> {
                        fragment.hideThirdLayout()
                    }
                    950 -> {
                        fragment.hideFirstLayout();fragment.hideThirdLayout();fragment.hideSecondLayout()
                    }
                    960 -> {
                        fragment.hideFirstLayout()
                    }
                    970 -> {
                        fragment.binding.apply {
                            barLayout.isVisible = true
                            txtVwDaysStreak.text = fragment.getString(R.string.text_type_and_get)

                        }
                        fragment.hideSecondLayout();fragment.hideThirdLayout()
                    }
                    else -> {}
                }
            }
            6 -> {
                val isLoaded = value as Boolean
                // On false, the keyboard is hidden only when some view holds focus, because the
                // window token comes from that view.
                if (!isLoaded) {
                    val imm = fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = fragment.requireActivity().currentFocus
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 2)
                    }
                    // A new dialog is made only when none exists or the current one is not
                    // showing, so repeated false values do not stack dialogs. An existing entry
                    // whose dialog is null blocks a new one.
                    if (fragment.searchCache == null || fragment.searchCache?.dialog?.isShowing == false)
                        fragment.searchCache = fragment.context?.let {
                            NoInternetDialog(
                                it,
                                1
                            )
                        }
                } else {
                    // True closes the dialog but keeps the reference. Because that dialog is then
                    // not showing, the check above allows a new one.
                    fragment.searchCache?.dialog?.dismiss()
                }
            }
            else -> {
                val isLoaded = value as Boolean
                if (isLoaded) fragment.binding.etFullName.clearFocus()
            }
        }

    }

}
