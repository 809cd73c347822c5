/*
 * Fragment that inflates list_home_screen through data binding and starts the game list load once
 * its view exists, only when the network check passes. onViewCreated shows the container and hides
 * the carousel, and showEmptyState flips that pair back. The url argument is read in onCreate,
 * before any view is built.
 */
package app.fragments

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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.chapterlist.HomeBookAdapter
import app.databinding.BaseGifRecyclerBinding
import app.model.GameInfo
import com.rentalio.msvgolive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the quiz list. Loading starts in onViewCreated only when a network is available.
 */
class QuizListHomeScreen : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _view: BaseGifRecyclerBinding

    /**
     * quizHandlingUiCoroutine calls notifyDataSetChanged on this adapter after merging scores, so
     * it must be assigned before that coroutine reaches the main thread.
     */
    lateinit var _thumbnailAdapter: HomeBookAdapter

    /**
     * quizHandlingUiCoroutine matches entries here by gameId and overwrites their three extraText
     * fields.
     */
    lateinit var gameDetailsList: ArrayList<GameInfo>

    var url: String = ""
    fun showEmptyState() {
        _view.container.visibility = View.GONE
        _view.carouselRecyclerView.visibility = View.VISIBLE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays an empty string when the fragment has no arguments or no url key.
        url = arguments?.getString("url").orEmpty()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _view = DataBindingUtil.inflate(inflater, R.layout.list_home_screen, container, false)
        return _view.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is shown and the carousel hidden before loading; showEmptyState applies
        // the opposite pair.
        _view.container.visibility = View.VISIBLE
        _view.carouselRecyclerView.visibility = View.GONE
        context?.let { context ->
            if (isInternetAvailable(context)) {
                // The load is tied to the view lifecycle, so it runs only while _view exists.
                // When offline or detached, no load starts here.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    loadGameList()
                }
            }
        }
    }

    /**
     * Same rules as the note listener's check: airplane mode posts a toast task and returns false.
     * Otherwise, a cellular, Wi-Fi or Ethernet transport (Q and above) or a
     * connected-or-connecting NetworkInfo counts as online.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        return if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            false
        } else {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }
    }
}
