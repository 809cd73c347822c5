/*
 * Shows a quiz-page dialog that offers a topic's video and plays it in a nested
 * VideoPlayerFragment. The user can also raise a doubt or close the dialog. The binding is
 * inflated in onCreateView and listeners are attached in onViewCreated, and onClick relies on that
 * order. Half a second after the view is created, the dialog clicks its own icon, so playback
 * starts on its own. If playback is restricted or the fragment is detached,
 * QuizCallback.onVideoRestricted is called instead.
 */
package app.videoplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.ui.callbacks.QuizCallback
import app.databinding.MaterialButtonLayoutBinding
import app.fragments.VideoPlayerFragment
import app.model.ChapterTopic as Topic
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.R

class QuizVideoDialog(private val topic: Topic, private val callback: QuizCallback) : DialogFragment(), View.OnClickListener {

    private lateinit var _dialogView: MaterialButtonLayoutBinding

    override fun onClick(v: View?) {
        // The branch is chosen by identity with the bound views. Raising a doubt notifies the
        // callback before the dialog dismisses itself.
        when(v) {
            _dialogView.titleText -> {
                AnalyticsTracker.logEvent("Topic Video on Quiz page dismissed")
                this.dismiss()
            }
            _dialogView.actionButton -> {
                AnalyticsTracker.logEvent("Quiz Question Raised for Doubt")
                callback.onRaiseDoubt()
                this.dismiss()
            }
            _dialogView.icon -> {
                // Free users whose trial is no longer active may not play the video
                var doAction = false
                // Playback is blocked only when all three hold: isFree is 1, freeTrialCheck is 1
                // and the trial's isActive is 0. A null userInfo, subscription or validity makes
                // the matching comparison false, so playback is allowed.
                if (AppState2.userInfo?.subscription?.isFree == 1 &&
                   AppState2.userInfo?.freeTrialCheck == 1 &&
                    AppState2.userInfo?.freeTrialValidity?.isActive == 0) {
                    doAction = true
                }
                // A detached fragment also ends in onVideoRestricted, even for a user who may
                // play.
                if (!doAction && isAdded) {
                    playVideo(topic,true)
                }
                else callback.onVideoRestricted()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.VideoDialog)
    }

    override fun getTheme(): Int {
        return R.style.VideoDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _dialogView = DataBindingUtil.inflate(
            inflater,
            R.layout.quiz_video_dialog,
            container,
            false
        )
        return _dialogView.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The window wraps its content. FLAG_DIM_BEHIND is added so that the 0.70 dim amount
            // actually darkens the screen behind it.
            window.setLayout(width, height)
            val windowParams = window.attributes
            windowParams.dimAmount = 0.70f
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = windowParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _dialogView.icon.setOnClickListener(this)
        _dialogView.titleText.setOnClickListener(this)
        _dialogView.actionButton.setOnClickListener(this)
        // The topic name fills the placeholder in the text_video_dialog_msg string.
        _dialogView.subtitleText.text = String.format(resources.getString(R.string.text_video_dialog_msg), topic.topicName)
        AppHelper.loadImage(topic.image?.listUrl ?: "", _dialogView.closeIcon, R.drawable.video_place_holder_full)

        // The delayed self-click sends auto-play through the same restriction check as a manual
        // tap.
        Handler(Looper.getMainLooper()).postDelayed({
            _dialogView.icon.performClick()
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Packs the topic into arguments for VideoPlayerFragment and places it in
     * video_dialog_frag_holder, tagged by assetId.
     */
    fun playVideo(topic: Topic, isAutoPlay: Boolean) {
        AnalyticsTracker.logEvent("Topic Video Played on Quiz Page")
        val bundle = Bundle()
        bundle.putString("asset_id", topic.assetId)
        bundle.putString("asset_type", topic.assetName)
        bundle.putSerializable("topic",topic)
        bundle.putBoolean("is_back_hide", true)
        bundle.putString("image", topic.image?.listUrl)
        // The duration is multiplied by 1000, so a duration of 90 is passed as 90000.
        bundle.putLong("duration", topic.duration * 1000.toLong())
        bundle.putBoolean("shouldPlay", isAutoPlay)
        val fragment: Fragment = VideoPlayerFragment()
        fragment.arguments = bundle
        val fm = childFragmentManager
        val tag = topic.assetId

        try {
            if (isAdded) {
                val transaction = fm.beginTransaction()
                // Because replace is used, a second play swaps in a new player instead of stacking
                // another one.
                transaction.replace(R.id.video_dialog_frag_holder, fragment, tag)
                transaction.commit()
            }
        }
        catch (ex: Exception) {
        }
    }
}
