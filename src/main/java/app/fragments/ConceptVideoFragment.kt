/*
 * Hosts a chapter's concept video list and coordinates its child ConceptVideoView rows. Once the
 * view exists it checks airplane mode and connectivity; if online it shows the progress bar and
 * runs ConceptVideoTopicsCoroutine on the IO dispatcher, while a selected topic starts
 * sendLrsDataCoroutine3 the same way. The fragment listens on the EventBus only between onStart
 * and onStop, and code 477 refreshes every row. When a video plays, onVideoPlay gives each row a
 * ViewTask code depending on whether its asset id matches. onPause stops playback in the fragments
 * tracked by pageKeys, and onDestroy cancels the stored player Job.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.BaseActivity
import app.analytics.WebViewEvent
import app.databinding.ScrollProgressBinding as FragmentConceptVideoBinding
import app.listeners.ConceptVideoListener
import app.listeners.GetIdEventCall2
import app.navigation.NavigationListener
import kotlinx.coroutines.Job
import app.fragments.ContextToastTask
import app.model.ChapterTest
import app.model.ChapterTopic
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.videoplayer.ConceptVideoView
import app.videoplayer.ViewTask
import com.rentalio.msvgolive.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

class ConceptVideoFragment : BaseFragment(), GetIdEventCall2, ConceptVideoListener {
    var listener: NavigationListener? = null
    @JvmField var player: Job? = null
    lateinit var binding: FragmentConceptVideoBinding
    lateinit var viewModel: ChapterTest
    /**
     * Ordered keys into pageFragments; onPause walks them in this order, casts each found fragment
     * to VideoPlayerFragment, skips missing keys, and a failed cast ends the loop inside the empty
     * catch.
     */
    val pageKeys = ArrayList<String>()
    val pageFragments = HashMap<String, Fragment>()
    /**
     * Filled from the "chapter_no" argument in onCreate, and stays empty when that argument is
     * absent.
     */
    var chapterNo = ""
    lateinit var conceptVideoView: ConceptVideoView
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override
    fun onTopicSelected(topic: ChapterTopic) {
        val context = context
        // Without a context or a network, onTopicSelected silently does nothing.
        if (context != null && AppHelper.isInternetConnected(context)) {
            // lifecycleScope ties the IO work to this fragment, so the coroutine is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { sendLrsDataCoroutine3(this@ConceptVideoFragment, topic) }
        }
    }

    override
    /**
     * listener is only set in onAttach, so before attachment the Job is stored but not forwarded.
     */
    fun setPlayer(player: Job) {
        this.player = player;
        listener?.onPlayerChanged(player);
    }

    @Subscribe
    fun handleEventBusEvents(event: WebViewEvent) {
        // Only code 477 is handled; every other WebViewEvent is ignored.
        when {
            event.event == 477 -> {
                try {
                    if (binding.linearLayout.childCount > 1) {
                        // Rows are read from index 1, so child 0 is never cast or refreshed; a
                        // child that is not a ConceptVideoView throws, and the exception is
                        // printed, stopping the remaining refreshes.
                        for (i in 1..<binding.linearLayout.childCount) {
                            val x = binding.linearLayout.getChildAt(i) as ConceptVideoView
                            x.refreshLayout()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override
    fun onAttach(context: Context) {
        // The host context must implement NavigationListener, otherwise the cast throws before
        // super.onAttach runs.
        listener = context as NavigationListener
        super.onAttach(context)
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chapterNo = it.getString("chapter_no").orEmpty()
            it.getString("grade_id").orEmpty()
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_concept_video, container, false)
        return binding.root
    }

    override
    fun onDestroy() {
        player?.takeIf(Job::isActive)?.cancel()
        super.onDestroy()
    }

    override
    fun onPause() {
        try {
            for (i in 0..<pageKeys.size) {
                pageFragments[pageKeys[i]]?.apply {
                    (this as VideoPlayerFragment).setPlaybackState(false)
                }
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override
    fun onResume() {
        super.onResume()
        (requireContext() as BaseActivity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override
    fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so handleEventBusEvents receives
        // events only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override
    fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.also { context ->
            if (Settings.Global.getInt(
                    context.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON,
                    0,
                ) !== 0
            ) {
                // With airplane mode on, only the toast task (code 1) is posted to the main looper
                // and no topics are loaded.
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            } else {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var connected = false;
                // On API 29 and up only cellular, Wi-Fi or Ethernet transports count as connected;
                // null capabilities or any other transport leaves connected false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val nw = connectivityManager.activeNetwork;
                    val actNw = connectivityManager.getNetworkCapabilities(nw);
                    connected =  actNw?.run {
                        when {
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                            else -> false
                        }
                    } ?: false
                } else  {
                    val activeNw = connectivityManager.activeNetworkInfo;
                    // Below API 29 a network that is connected or still connecting counts as
                    // online.
                    connected = activeNw?.takeIf(NetworkInfo::isConnectedOrConnecting)?.let { true } ?: false
                }
                // When offline nothing is loaded and the progress bar keeps its layout visibility.
                if (connected) {
                    binding.progressBar.setVisibility(View.VISIBLE)
                    lifecycleScope.launch(Dispatchers.IO) { ConceptVideoTopicsCoroutine(this@ConceptVideoFragment).run() }
                }
            }
        }
    }

    override
    fun onVideoPlay(assetID: String) {
        // Background and text get the same color, so the text cannot be told apart from its
        // background.
        binding.textView.setBackgroundColor(resources.getColor(R.color.transparent_overlay_color))
        binding.textView.setTextColor(resources.getColor(R.color.transparent_overlay_color))
        // The global flag is set to true here and is not reset anywhere in this fragment.
        AppFlags.isPlayerReadyToShowVideosAndPinArrows = true
        if (binding.linearLayout.childCount > 1) {
            for (i in 1..<binding.linearLayout.childCount) {
                val x = binding.linearLayout.getChildAt(i) as ConceptVideoView
                // Posted once per row, so with 4 children (rows 1 to 3) three 435 events go out
                // for one play.
                EventBus.getDefault().post(WebViewEvent(435))
                // The row whose _assetId matches gets ViewTask code 3 plus the overlay color on
                // its three inner views; every other row gets code 4.
                if (assetID != x._assetId) {
                    (x.context as Activity).runOnUiThread(
                        ViewTask(
                            x,
                            4,
                        ),
                    )
                } else {
                    (x.context as Activity).runOnUiThread(
                        ViewTask(
                            x,
                            3,
                        ),
                    )
                    x._playerContainer.setBackgroundColor(x.resources.getColor(R.color.transparent_overlay_color))
                    x._upperView.setBackgroundColor(x.resources.getColor(R.color.transparent_overlay_color))
                    x._bottomView.setBackgroundColor(x.resources.getColor(R.color.transparent_overlay_color))
                }
            }
        }
    }

    override
    fun onVideoEvent() {
    }
}
