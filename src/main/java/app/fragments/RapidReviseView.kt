/*
 * A RelativeLayout card for one rapid-revise quiz item. It inflates its layout, records the option
 * chosen through enableSubmit, and routes clicks to a NavCallback, or on submit to an entitlement
 * coroutine run on the IO dispatcher. Every action except close first checks connectivity with
 * AppHelper. When the device is offline, it calls the HomeActivity host's offline handlers
 * instead. The host must call setNavCallback before any back, next or close click, because
 * callback is lateinit.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import app.chapterlist.QuizOptionAdapter
import di.AnswerSelectionListener
import app.listeners.FragmentInteraction
import di.RecyclerCallback
import app.fragments.ContextToastTask
import app.model.QuizOption
import app.model.QuizQuestion2
import app.prefs.AppHelper
import app.prefs.AppState
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RapidReviseView(context: Context) : RelativeLayout(context), View.OnClickListener,
    AnswerSelectionListener, RecyclerCallback {
    /**
     * Coroutines launched from this scope run on the main thread unless a dispatcher is passed, as
     * the submit handler passes IO.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    lateinit var callback: NavCallback
    var topic: QuizQuestion2? = null

    var _rapidReviseAdapter: QuizOptionAdapter? = null
    var cardIndex: Int = 0
    var fragmentManager: FragmentManager? = null
    var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    var item: QuizOption? = null

    /**
     * Maps a view id to its found view, so each successful findViewById runs once per id.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * A value of -1 means no option has been chosen yet. Only enableSubmit changes it.
     */
    var selectedIndex: Int = -1
    var position: Int = -1

    interface NavCallback {
        fun goBack()
        fun goNext()
        fun close()
    }



    private lateinit var fragmentInteraction: FragmentInteraction

    init {
        LayoutInflater.from(context).inflate(R.layout.rapid_revise_content_fragment, this)
        // The context must implement FragmentInteraction, or construction throws
        // ClassCastException. The offline paths also require it to be a HomeActivity.
        fragmentInteraction = context as FragmentInteraction
    }

    /**
     * Wraps the image's drawable with DrawableCompat and tints it with the colour resolved from a
     * colour resource id.
     */
    fun tintIcon(imageView: ImageView, colorRes: Int) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(
            androidx.core.graphics.drawable.DrawableCompat.wrap(imageView.drawable),
            androidx.core.content.ContextCompat.getColor(context, colorRes)
        )
    }

    /**
     * AnswerSelectionListener callback. When online, it stores the chosen index and option and
     * enables submit with its active background. When offline, submit stays as it was and the host
     * is told the network is unavailable.
     */
    override fun enableSubmit(index: Int, option: QuizOption?) {
        if (AppHelper.isInternetConnected(context)) {
            this.selectedIndex = index
            this.item = option
            (findCachedView(R.id.rapid_revise_submit_fg) as RelativeLayout).isEnabled = true
            (findCachedView(R.id.rapid_revise_submit_fg) as RelativeLayout).setBackgroundResource(R.drawable.btn_bg_let_go)
        } else {
            (context as HomeActivity).onNetworkUnavailable()
            (context as HomeActivity).showNetworkError()
        }

    }


    override fun clearState() {

    }

    override fun onClick(view: View?) {
        // A null view throws here through the non-null assertion.
        when (view!!.id) {

            R.id.btn_back_fg,
            R.id.imgBack -> {
                if (AppHelper.isInternetConnected(context)) {
                    this.callback.goBack()
                } else {
                    (context as HomeActivity).onNetworkUnavailable()
                    (context as HomeActivity).showNetworkError()
                }
            }

            R.id.btn_next_fg,
            R.id.imgForward -> {
                if (AppHelper.isInternetConnected(context)) {
                    this.callback.goNext()
                } else {
                    (context as HomeActivity).onNetworkUnavailable()
                    (context as HomeActivity).showNetworkError()
                }
            }

            // Close skips the connectivity check, so it still works offline.
            R.id.image_close_icon_fg -> {
                this.callback.close()
            }

            R.id.rapid_revise_submit_fg -> {
                if (AppHelper.isInternetConnected(context)) {
                    val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                    // A null topic or name is recorded as the text "null", because toString is
                    // called on the nullable value.
                    params["Topic name"] = topic?.topicName.toString()
                    params["Chapter name"] = AppState.chapterName
                    AnalyticsTracker.AnalyticsLogger.trackEvent("Rapid Revise Attempted", params)
                    // Without an assetId, the analytics event is still tracked but no request is
                    // launched.
                    topic?.assetId?.let {
                        val viewContext = context ?: return
                        // The request is only launched over a cellular, Wi-Fi or Ethernet connection;
                        // in airplane mode the user is notified instead.
                        var isNetworkAvailable = false
                        // A non-zero airplane-mode setting posts a ContextToastTask with argument
                        // 1 on the main looper. isNetworkAvailable stays false, so no request is
                        // made.
                        if (Settings.Global.getInt(viewContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                            Handler(Looper.getMainLooper()).post(ContextToastTask(viewContext, 1))
                        } else {
                            val manager = viewContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            // From API 29, the active network's transports are checked. Older
                            // versions fall back to NetworkInfo.isConnectedOrConnecting.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                ) {
                                    isNetworkAvailable = true
                                }
                            } else {
                                val activeNetworkInfo = manager.activeNetworkInfo
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                                    isNetworkAvailable = true
                                }
                            }
                        }
                        if (isNetworkAvailable) {
                            // The entitlement work runs on IO with this view and the assetId, so
                            // it can report back to the card.
                            scope.launch(Dispatchers.IO) { RapidReviseEntitlementCoroutine(this@RapidReviseView, it).run() }
                        }
                    }
                } else {
                    (context as HomeActivity).onNetworkUnavailable()
                    (context as HomeActivity).showNetworkError()
                }
            }
        }
    }

    fun setNavCallback(navCallback: NavCallback) {
        this.callback = navCallback
    }

    /**
     * The return inside getOrPut exits findCachedView with null before anything is stored. A
     * missing view is therefore looked up again on the next call.
     */
    private fun View.findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }
}
