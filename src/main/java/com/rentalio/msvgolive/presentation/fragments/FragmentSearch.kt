/*
 * Runs the search screen. A TextWatcher on etFullName checks connectivity, trims the query into
 * SearchViewModel, and then clears results, waits for three characters, or starts
 * searchTextChanged. Each of the view model's LiveData streams is observed by a SearchObserver
 * with its own index. Click, editor, focus and page callbacks go to helper classes built with this
 * fragment. The methods at the end switch which of the three result sections is visible, and host
 * is held from onAttach to onDetach.
 */
package com.rentalio.msvgolive.presentation.fragments

import app.analytics.ConnectivityLiveData
import app.analytics.Typefaces
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.callbacks.DispatchTask
import viewmodel.SearchClearedRunnable
import app.ui.callbacks.ViewFocusListener
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.databinding.ProfileScreenBinding
import app.fragments.BaseFragment
import app.fragments.ContextToastTask
import app.fragments.PageSelectedListener
import app.fragments.SearchClickListener
import app.fragments.SearchEditorActionListener
import app.fragments.SearchObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationListener
import app.listeners.RecentSearchListener
import pages.PageType
import app.videoplayer.NoInternetDialog
import app.viewmodel.searchTextChanged
import app.viewmodel.SearchViewModel

/**
 * Also receives recent-search taps through RecentSearchListener.
 */
class FragmentSearch() : BaseFragment(), RecentSearchListener {
    companion object { const val SEARCH_ID = 0 }
    lateinit var binding: ProfileScreenBinding
    /**
     * Set in onAttach, cleared in onDetach, and null-checked before use.
     */
    var host: NavigationListener? = null
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and all the
     * observers below share it.
     */
    val viewModel: SearchViewModel by viewModels()
    var searchCache: NoInternetDialog? = null

    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Handles each edit. Offline, it only shows the offline message, and only once the raw
        // text has 3 or more characters. Online, the trimmed text goes to viewModel.searchText.
        // For example, "ab" posts 950, clears searchTitle and lastSearchText and stops; "abc" is
        // searched; an empty box posts SearchClearedRunnable after 100 ms.
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            var isNetworkConnected = false
            val act = context!!
            // Same airplane-mode and transport test as FragmentHome.isNetworkConnected, written
            // out inline.
            if (Settings.Global.getInt(act.contentResolver, "airplane_mode_on", 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(act, 1))
            } else {
                val connMgr = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val networkCapabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
                    if (networkCapabilities != null) {
                        isNetworkConnected =
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                } else {
                    @Suppress("DEPRECATION") val ni = connMgr.activeNetworkInfo
                    if (ni != null) {
                        isNetworkConnected = ni.isConnectedOrConnecting
                    }
                }
            }
            if (!isNetworkConnected) {
                // Uses the untrimmed length, so "  a" counts as 3.
                if (sequence!!.length >= 3) {
                    (context as HomeActivity).showOfflineMessage()
                }
                return
            }
            if (sequence != null && sequence.length > 0) {
                // fullName is shown whenever the box holds any text, spaces included.
                binding.fullName.visibility = View.VISIBLE
            } else {
                binding.fullName.visibility = View.GONE
            }
            viewModel.searchText = sequence.toString().trim()
            val str = ""
            if (viewModel.searchText.length > 0) {
                viewModel.messageLiveData.value = Integer.valueOf(900)
                // A query that differs from searchTitle cancels the running searchCall before
                // anything else is posted.
                if (viewModel.searchText != viewModel.searchTitle) {
                    if (viewModel.searchCall != null) {
                        viewModel.searchCall!!.cancel()
                    }
                    viewModel.messageLiveData.value = Integer.valueOf(960)
                }
                // Queries shorter than three characters are not searched
                if (viewModel.searchText.length < 3) {
                    viewModel.messageLiveData.value = Integer.valueOf(950)
                    viewModel.searchTitle = str
                    viewModel.lastSearchText = str
                    return
                }
            }
            // Reached only for empty text or for three or more characters.
            if (viewModel.searchText.length == 0) {
                Handler(Looper.getMainLooper()).postDelayed(SearchClearedRunnable(viewModel), 100)
            } else {
                // Records the query now being searched, which the cancel check above compares
                // against on the next edit.
                if (viewModel.searchText != viewModel.searchTitle) {
                    viewModel.searchTitle = viewModel.searchText
                }
                // Runs in lifecycleScope on Main, so it is cancelled if the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    searchTextChanged(viewModel)
                }
            }
        }
    }

    override fun onRecentSearchClick(position: Int, recentSearch: String) {
        // DispatchTask gets the tapped text and this fragment, and runs 500 ms later on the main
        // looper.
        Handler(Looper.getMainLooper()).postDelayed(DispatchTask(recentSearch, this), 500)
    }

    /**
     * The host must implement NavigationListener, or the cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        host = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping host stops the fragment from holding the activity after detach.
        host = null
    }

    /**
     * Marks SEARCH as the selected page, wires the input and pager callbacks, then attaches
     * SearchObserver indices 0 to 7, one per source. All are bound to viewLifecycleOwner, so they
     * stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (host != null) {
            host!!.setSelectedPage(PageType.SEARCH)
        }
        binding.helperTxtVw.setOnClickListener(SearchClickListener(this, 0))
        binding.fullName.setOnClickListener(SearchClickListener(this, 1))
        binding.etFullName.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.etFullName.setOnFocusChangeListener(ViewFocusListener(this))
        binding.etFullName.setImeOptions(6)
        binding.etFullName.addTextChangedListener(searchTextWatcher)
        binding.viewPagerOne.registerOnPageChangeCallback(PageSelectedListener(this))
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner, SearchObserver(this, 0))
        viewModel.getRecentSearches().observe(viewLifecycleOwner, SearchObserver(this, 1))
        viewModel.resultsFoundLiveData.observe(viewLifecycleOwner, SearchObserver(this, 2))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, SearchObserver(this, 3))
        viewModel.searchTextLiveData.observe(viewLifecycleOwner, SearchObserver(this, 4))
        viewModel.messageLiveData.observe(viewLifecycleOwner, SearchObserver(this, 5))
        viewModel.noNetworkLiveData.observe(viewLifecycleOwner, SearchObserver(this, 6))
        viewModel.searchCompletedLiveData.observe(viewLifecycleOwner, SearchObserver(this, 7))
        if (context != null) {
            val font = Typefaces.getTypeface(context!!, "msv_font.ttf")
            binding.profileTitle.setTypeface(font)
            binding.profileTitle.text = "B"
            binding.fullName.setTypeface(font)
            binding.fullName.text = "X"
            binding.helperTxtVw.setTypeface(font)
            binding.helperTxtVw.text = "K"
        }
    }

    /**
     * Serves fragments from a prebuilt list: the item count is the list size, and createFragment
     * returns the instance at that position.
     */
    inner class FragmentListAdapter(
        fragment: Fragment,
        private val fragmentList: ArrayList<Fragment>
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    fun hideFirstLayout() {
        binding.barLayout.visibility = View.GONE
    }

    fun hideSecondLayout() {
        binding.layoutSecond.visibility = View.GONE
    }

    fun hideThirdLayout() {
        binding.layoutThird.visibility = View.GONE
    }

    /**
     * false hides the keyboard and shows HomeActivity's offline message, and true hides that
     * message; the context must be a HomeActivity.
     */
    fun setHomeToolbarVisible(visible: Boolean) {
        if (!visible) {
            (context as HomeActivity).hideKeyboard()
            (context as HomeActivity).showOfflineMessage()
            return
        }
        (context as HomeActivity).hideOfflineMessage()
    }

    /**
     * Leaves only the recent-searches section showing; with no recent searches, that section keeps
     * its current visibility.
     */
    fun showRecentSection() {
        hideFirstLayout()
        hideThirdLayout()
        val list: ArrayList<String?>? = viewModel.getRecentSearches().value
        if (list != null && list.size > 0) {
            binding.layoutSecond.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the third section and hides the other two.
     */
    fun showThirdLayout() {
        hideFirstLayout()
        hideSecondLayout()
        binding.layoutThird.visibility = View.VISIBLE
    }
}
