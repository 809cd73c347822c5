/*
 * A collapsible panel that runs the rapid-revise flow for a single chapter topic. A host must call
 * bindTopic before the "lets go" button is tapped. Tapping it checks airplane mode and network
 * state, then starts FetchRapidReviseContent on the IO dispatcher while a progress bar shows.
 * RapidReviseView drives page changes back through goNext, goBack and close. Those callbacks need
 * _responseRapidReviseContent and a QuestionChangeListener to be set first, because both are
 * lateinit and reading them unset throws.
 */
package com.rentalio.msvgolive.presentation.uiComponents

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import app.fragments.RapidReviseView

import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.CustomViewPager

import app.listeners.PlaybackStateListener
import di.QuestionChangeListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.model.ChapterTopic
import app.model.QuizResponse

import app.ui.callbacks.DispatchCallback

import app.chapterlist.RapidRevisePagerAdapter

import app.videoplayer.FetchRapidReviseContent

import app.fragments.ContextToastTask

class RapidReviseConceptVideo : LinearLayout, View.OnClickListener, RapidReviseView.NavCallback {

    /**
     * Set through setNextBackClickListener. It is told before every page move in goNext and
     * goBack.
     */
    lateinit var _questionChangeListener : QuestionChangeListener

    /**
     * Not assigned in this class. goNext reads its question count, so it must be assigned before
     * the first goNext.
     */
    lateinit var _responseRapidReviseContent  : QuizResponse
    /**
     * Coroutines start on the main dispatcher here. The fetch in onClick switches itself to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    lateinit var _context:Context
    var _closeListener:PlaybackStateListener?=null
    lateinit var _fragManager:FragmentManager
    lateinit var _topic:ChapterTopic
    var resultManager : FragmentManager? = null
    var lifecycleOwner : LifecycleOwner? = null

    lateinit var _viewPager: CustomViewPager
    var dataSource : RapidRevisePagerAdapter? = null
    lateinit var collaped_view: RelativeLayout
    lateinit var mainLayout: RelativeLayout
    lateinit var _btnLetsGo: RelativeLayout
    lateinit var _view:View
    var currentIndex = 0

    /**
     * The layout is inflated with this view as its root, so the findViewById calls below resolve
     * to the inflated children.
     */
    constructor(context: Context? , attributeSet: AttributeSet?) : super(context , attributeSet){

        _view = LayoutInflater.from(getContext()).inflate(
            R.layout.rapid_revise_concept_video, this
        );
        _btnLetsGo = findViewById(R.id.btn_lets_go);
        _viewPager = findViewById(R.id.rapid_revise_viewpager);
        collaped_view = findViewById(R.id.collaped_view);
        mainLayout = findViewById(R.id.main_lay)
        _btnLetsGo.setOnClickListener(this);
    }

    override fun goNext() {
        // The listener is notified before the page index changes, so it sees the change while the
        // old page is still current.
        if(_viewPager.getCurrentItem() <= _responseRapidReviseContent.quizQuestions!!.size - 1){
            _questionChangeListener!!.onQuestionChanged()
            _viewPager.currentItem =
                _viewPager.getCurrentItem() + 1
        }
    }

    override fun goBack() {
        // Moving back is only allowed from index 1 or higher. At page 0 nothing happens and the
        // listener is not called.
        if(_viewPager.getCurrentItem()>0){
            _questionChangeListener!!.onQuestionChanged()
            _viewPager.currentItem = _viewPager.currentItem-1
        }
    }

    /**
     * With no close listener, the collapsed view stays visible in place of the pager. With a
     * listener, the collapsed view is hidden again and the host handles the close.
     */
    override fun close() {
        collaped_view.visibility = View.VISIBLE
        _viewPager.visibility = View.GONE
        if(_closeListener !=null){
            collaped_view.visibility = View.GONE
            _closeListener!!.onClose()
        }
    }

    /**
     * Must run before onClick, which reads _topic.
     */
    fun  bindTopic(topic:ChapterTopic , fragManager:FragmentManager , resultManager : FragmentManager? = null , lifecycleOwner : LifecycleOwner? = null){
          this._topic = topic
          this._fragManager = fragManager
          this.resultManager = resultManager
          this.lifecycleOwner = lifecycleOwner

        // If resultManager is null, the safe call skips registration and lifecycleOwner is never
        // checked. If resultManager is non-null, lifecycleOwner must also be non-null or the !!
        // throws.
        resultManager?.setFragmentResultListener(
            "KEY_LOGIN_COMPLETED_RAPID_REVISE" , lifecycleOwner!! , DispatchCallback(this))

    }

    override fun onClick(v: View?) {
        if(v == _btnLetsGo){
            val topicId = _topic.topicId
            val context: Context? = getContext()
            var isInternetAvailable = false
            if(context!=null){
                var isNetworkConnected:Boolean = false
                // When airplane mode is on, a toast task is posted to the main looper and
                // isNetworkConnected stays false, so no fetch starts.
                if ( Settings.Global.getInt(context!!.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(context!!, 1))
                }else{
                    val cm: ConnectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    //For 29 api or above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                        // On API 29 and above, the active network counts only if it has a Wi-Fi,
                        // cellular or ethernet transport. A null active network gives null
                        // capabilities and reads as disconnected.
                        isNetworkConnected = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        //For below 29 api

                        val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
                        if (activeNetwork != null) {
                            // Below API 29, a network that is still connecting also counts as
                            // available.
                            if (activeNetwork.isConnectedOrConnecting()) {
                                isNetworkConnected=true
                            }
                        }
                    }
                }
                isInternetAvailable = isNetworkConnected
                if(isInternetAvailable) {
                    _view.findViewById<ProgressBar>(R.id.progress).visibility = VISIBLE

                    // The fetch is given this view and the topic id. The progress bar was made
                    // visible just before, and this method never hides it again.
                    scope.launch(Dispatchers.IO) {
                        FetchRapidReviseContent(this@RapidReviseConceptVideo, topicId).fetch()
                    }
                }

            }
        }
    }
    fun setCloseListener(listener:PlaybackStateListener){
          _closeListener = listener
    }
    fun setNextBackClickListener(listener: QuestionChangeListener){
        _questionChangeListener = listener
    }
}
