/*
 * Shows the ranking screen. When the view is created it reports the page, gets a RankingViewModel
 * and, if connected, starts two background loads on the IO dispatcher: continue-learning data and
 * the user's rank. It then observes the ViewModel's two LiveData with RankingObserver, using kinds
 * 1 and INITIAL_FLAG. The title text works as a back button that navigates up. The host activity
 * must implement NavigationListener.
 */
package com.rentalio.msvgolive.presentation.fragments

import app.fragments.ContextToastTask
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import com.rentalio.msvgolive.R
import app.databinding.RankingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationListener
import pages.PageType
import app.fragments.BaseFragment
import app.fragments.RankingObserver
import app.analytics.Typefaces
import app.viewmodel.ContinueLearningCoroutine
import app.viewmodel.UserRankCoroutine
import app.viewmodel.RankingViewModel

class RankingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Kind used for the user-rank observer; the continue-learning observer uses 1.
     */
    companion object { const val INITIAL_FLAG = 0 }
    /**
     * BaseFragment hook; it clears the same map that onDestroyView clears.
     */
    override fun clearViewCache() { viewCache.clear() }
    private lateinit var viewModel: RankingViewModel
    lateinit var binding: RankingBinding
    /**
     * Set in onAttach; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: NavigationListener
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Loaded on first access, which needs an attached context; onViewCreated meets that.
     */
    private val typeface by lazy { Typefaces.getTypeface(requireContext(), "msv_font.ttf") }

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach; throws ClassCastException if the host does not implement
        // NavigationListener.
        listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        // Clicks on any other view are ignored.
        if(view == this.binding.titleText){
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ranking_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener.onPageChanged(PageType.RANK_FRAG)
        // Scoped to this fragment, so viewModelScope work outlives the view and is cancelled only
        // when the ViewModel is cleared.
        viewModel = ViewModelProvider(this)[RankingViewModel::class.java]
        // The two loads check connectivity separately, so in airplane mode two toasts are posted;
        // when offline nothing is launched and the LiveData get no new value from here.
        context?.let { context ->
            if (context.isInternetAvailable()) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ContinueLearningCoroutine(context, viewModel)
                }
            }
        }
        context?.let { context ->
            if (context.isInternetAvailable()) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    UserRankCoroutine(context, viewModel)
                }
            }
        }
        this.binding.titleText.typeface = typeface
        this.binding.titleText.text = "K"
        this.binding.titleText.setOnClickListener(this)
        // Observers are registered after the loads start; LiveData delivers its latest value once
        // the observer becomes active, so results that arrive early are not lost.
        viewModel.continueLearningList.observe(viewLifecycleOwner, RankingObserver(this, 1))
        viewModel.userRankLiveData.observe(viewLifecycleOwner, RankingObserver(this, INITIAL_FLAG))
    }
}

// A network counts only outside airplane mode; in airplane mode a message is shown instead.
private fun Context.isInternetAvailable(): Boolean {
    // Private top-level functions are visible only in their own file, so this file carries its own
    // copy of the connectivity check.
    if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
        Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
        return false
    }
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    } else {
        val networkInfo = manager.activeNetworkInfo
        networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
