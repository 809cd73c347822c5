/*
 * Feedback popup that takes an optional thumbs up or down vote and an optional note, then sends
 * them to the backend. Tapping a thumb or typing a note (through FeedbackTextWatcher) enables
 * submit. Submit checks the network, sends UserFeedbackBody on an IO coroutine, logs analytics,
 * swaps the buttons for a toolbar and schedules AutoDismissTask. The dialog, the watcher and the
 * timer task share feedbackText, vote, binding and dismissTimer.
 */
package app.feedback

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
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
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsTracker
import app.databinding.AbstractEditNoteBinding
import app.fragments.ContextToastTask
import app.requests.UserFeedbackBody
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.Timer

class UserFeedbackDialog : DialogFragment(), View.OnClickListener {

    /**
     * This mirrors the note field and is written by FeedbackTextWatcher on every edit.
     */
    var feedbackText = ""
    /**
     * Empty until a thumb is tapped, then "1" for up or "0" for down. FeedbackTextWatcher reads it
     * to keep submit enabled when the note is cleared.
     */
    var vote = ""
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * This scope runs on Main and lives as long as the fragment, not the view. It is cancelled in
     * onDestroy, which also cancels a submit request still in flight.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    lateinit var binding: AbstractEditNoteBinding
    /**
     * Created only on submit. The toolbar button and AutoDismissTask cancel it.
     */
    var dismissTimer: Timer? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing is applied here: full width, with the height
        // wrapping the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val back = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 60 pixels on every side leaves a margin around the
        // card.
        val inset = InsetDrawable(back, 60)
        dialog?.window?.setBackgroundDrawable(inset)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_feedback_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the default preferences file when no name is given
        var SP_APP_KEY = "APP_LEVEL"
        if (SP_APP_KEY.isEmpty()) {
            SP_APP_KEY = "msv_pref"
        }
        try {
            // Records that the popup has been shown. commit writes synchronously on the main
            // thread, and a failure is only printed.
            val prefs = requireContext().getSharedPreferences(SP_APP_KEY, Context.MODE_PRIVATE)
            val edit = prefs.edit()
            edit.putBoolean("SP_FEEDBACK_DIALOG_SHOWN", true)
            edit.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AnalyticsTracker.AnalyticsLogger.trackEvent("feedback pop viewed")
        // Submit starts disabled until a vote is chosen or text is typed.
        disableSubmit()
        binding.submitButton.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.toolbar.cardButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.noteEditText.addTextChangedListener(FeedbackTextWatcher(this))
    }

    /**
     * Dims the button as well as disabling it, so the disabled state is visible.
     */
    internal fun disableSubmit() {
        binding.submitButton.alpha = 0.4f
        binding.submitButton.isEnabled = false
    }

    internal fun enableSubmit() {
        binding.submitButton.alpha = 1f
        binding.submitButton.isEnabled = true
    }

    override fun onClick(view: View?) {
        // Each branch matches the clicked view by equality against the bound views.
        when (view) {
            binding.coverImage -> {
                vote = "1"
                // Both icons are reset first, so only the newly chosen thumb shows as selected.
                resetVoteIcons()
                binding.coverImage.setImageResource(R.drawable.image_upvote_selected)
                enableSubmit()
            }
            binding.closeImage -> {
                vote = "0"
                resetVoteIcons()
                binding.closeImage.setImageResource(R.drawable.image_downvote_selected)
                enableSubmit()
            }
            binding.submitButton -> {
                context?.let { ctx ->
                    val isNetworkOn: Boolean

                    // Feedback is sent only when airplane mode is off and an active network
                    // exists. On Q and later, that network must have cellular, Wi-Fi or ethernet
                    // transport. Older versions rely on activeNetworkInfo.
                    if (Settings.Global.getInt(
                            ctx.contentResolver,
                            Settings.Global.AIRPLANE_MODE_ON, 0
                        ) == 0
                    ) {
                        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
                                as ConnectivityManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                            isNetworkOn = when {
                                networkCapabilities == null -> false
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                                else -> false
                            }
                        } else {
                            @Suppress("DEPRECATION")
                            isNetworkOn = cm.activeNetworkInfo?.isConnectedOrConnecting ?: false
                        }
                    } else {
                        // With airplane mode on, ContextToastTask with code 1 is posted and
                        // nothing is sent.
                        Handler(Looper.getMainLooper()).post(ContextToastTask(ctx, 1))
                        isNetworkOn = false
                    }
                    if (isNetworkOn) {
                        scope.launch(Dispatchers.IO) {
                            try {
                                val obj = UserFeedbackBody(feedbackText, vote)
                                // The context is cast to Activity to reach the application
                                // component.
                                val app = (ctx as Activity).application
                                val appComponent =
                                    MSVGoApplication.getAppComponent(app as MSVGoApplication)!!
                                // The call's result is not read. Only an exception is acted on,
                                // and it is logged on Main.
                                appComponent.submitUserFeedback(AppState2.authToken, obj)
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    AppHelper.instance.logException(e, ctx)
                                }
                            }
                        }
                    }
                }
                // These steps run even when nothing was sent, so an offline submit still shows the
                // toolbar and closes after 10000 ms.
                binding.buttonLayout.visibility = View.GONE
                binding.toolbar.root.visibility = View.VISIBLE
                dismissTimer = Timer()
                val task = AutoDismissTask(this@UserFeedbackDialog)
                dismissTimer?.schedule(task, 10000L)
                // Only the parts the user gave are added. For example, vote "0" with no note
                // yields just {"disliked": "Thumbs down (0)"}.
                val feedbackEventParams = LinkedHashMap<String, Any>()
                if (feedbackText.isNotEmpty()) {
                    feedbackEventParams.put("feedback written", feedbackText)
                }
                if (vote.isNotEmpty() && vote == "1") {
                    feedbackEventParams.put("liked", "Thumbsup (1)")
                }
                if (vote.isNotEmpty() && vote == "0") {
                    feedbackEventParams.put("disliked", "Thumbs down (0)")
                }
                AnalyticsTracker
                    .AnalyticsLogger
                    .trackEventWithAttributes(
                        "feedback submit",
                        feedbackEventParams as Map<String, Any>
                    )
            }
            binding.toolbar.cardButton -> {
                // Cancelling first stops a pending AutoDismissTask from dismissing again later.
                dismissTimer?.cancel()

                this@UserFeedbackDialog.dismiss()
            }
            binding.titleText -> {
                // This path dismisses without touching dismissTimer, which stays null unless
                // submit was tapped.
                AnalyticsTracker.AnalyticsLogger.trackEvent("Maybe later")
                this@UserFeedbackDialog.dismiss()
            }
        }
    }

    /**
     * Sets both thumbs back to their unselected images. The vote value itself is left unchanged.
     */
    internal fun resetVoteIcons() {
        binding.coverImage.setImageResource(R.drawable.image_upvote_unselected)
        binding.closeImage.setImageResource(R.drawable.image_downvote_unselected)
    }
}
