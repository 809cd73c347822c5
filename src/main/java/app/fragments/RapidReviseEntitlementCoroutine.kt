/*
 * Asks the cloud repository whether a quiz item may be answered, then updates the rapid-revise
 * screen. run makes the request with the content id and the token held in AppState2. A non-null
 * result goes to EntitlementResultCoroutine on the main thread. That class either grades and locks
 * the options (200) or opens the threshold popup (402), and does nothing for other codes. Any
 * exception, from the request or from the main-thread handling inside the try, goes to
 * EntitlementErrorCoroutine.
 */
package app.fragments

import app.model.AppConfig
import app.model.VideoRequest
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.RecyclerView
import android.widget.RadioButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView
import app.prefs.AppHelper
import com.rentalio.msvgolive.R
import app.chapterlist.QuizOptionAdapter
import app.analytics.AnalyticsTracker

class RapidReviseEntitlementCoroutine(
    private val fragment: RapidReviseView,
    private val contentId: String
) {

    // Checks the quiz entitlement, then handles the result on the main thread
    suspend fun run() {
        try {
            // If the fragment is detached, this !! throws and the catch gets the exception, but
            // the error handler then finds no context and reports nothing.
            val applicationContext = fragment.context!!.applicationContext
            val repository = MSVGoApplication.getCloudRepository(applicationContext as MSVGoApplication)!!
            val videoRequest = VideoRequest()
            videoRequest.videoId = contentId
            videoRequest.type = "quiz"
            // The "quiz" type on the request marks this call as a quiz check rather than a video
            // lookup, while contentId fills videoId.
            val response = repository.getVideoUrl(AppState2.token, videoRequest)

            // A null response ends the call with no change to the screen and no error report.
            if (response != null) {
                withContext(Dispatchers.Main) {
                    // Because this runs inside the try, a failure while updating views also lands
                    // in the catch below.
                    EntitlementResultCoroutine(response, fragment).run()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                EntitlementErrorCoroutine(fragment, e).run()
            }
        }
    }

    // On 200 marks the answer and locks the options; on 402 opens the threshold popup
    class EntitlementResultCoroutine(
        private val response: AppConfig,
        private val fragment: RapidReviseView
    ) {
        fun run() {
            when (response.code) {
                200 -> {
                    // item holds the option the user picked, so null means no selection and the
                    // toast below is shown instead of grading.
                    if (fragment.item != null) {
                        if (fragment.item!!.optionId.equals(fragment.topic!!.rightAnswer)) {
                            (fragment.findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg)
                                .adapter!! as QuizOptionAdapter)
                                .refreshSelection(fragment.selectedIndex, -1)
                        } else {
                            // index follows the adapter position of each option; with options A,
                            // B, C, right answer C and selectedIndex 0, this calls
                            // refreshSelection(2, 0).
                            var index = 0
                            for (option in fragment.topic!!.options!!) {
                                if (option.optionId.equals(fragment.topic!!.rightAnswer)) {
                                    (fragment.findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg)
                                        .adapter!! as QuizOptionAdapter)
                                        .refreshSelection(index, fragment.selectedIndex)
                                }
                                index++
                            }
                        }

                        // Disabling submit after grading keeps the same question from being
                        // checked again.
                        fragment.findViewById<RelativeLayout>(R.id.rapid_revise_submit_fg)
                            .isEnabled = false
                        fragment.findViewById<RelativeLayout>(R.id.rapid_revise_submit_fg)
                            .setBackgroundResource(R.drawable.btn_bg_let_go_disabled)

                        // j is matched to layout position, so every option needs a laid-out view
                        // holder; otherwise holder!! throws and run's catch takes over.
                        var j = 0
                        for (option1 in fragment.topic!!.options!!) {
                            val holder = fragment.findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg)
                                .findViewHolderForLayoutPosition(j)
                            val radioButton = holder!!.itemView.findViewById<RadioButton>(R.id.rr_ans_option)
                            val radioLayout = holder.itemView.findViewById<LinearLayout>(R.id.radio_btn_layout)
                            val optionText = holder.itemView.findViewById<TextView>(R.id.rr_ans_text)
                            val optionMathText = holder.itemView.findViewById<MathJaxView>(R.id.math_text_rr_option)
                            radioButton.isEnabled = false
                            radioLayout.isEnabled = false
                            optionText.isEnabled = false
                            optionMathText.isEnabled = false
                            j++
                        }

                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.resources.getString(R.string.msg_select_one_option),
                            0
                        ).show()
                    }
                }
                402 -> {
                    // The MathJax view serves only as an anchor for finding the navigation
                    // controller.
                    val mathJaxView = fragment.findViewById<MathJaxView>(R.id.math_text_rr)
                    val collAction = listOf(
                        response.message1,
                        response.message2,
                        response.message3,
                        response.bName
                    )
                    // openPopup is both the analytics value and the WHICH_PLAN argument of the
                    // popup.
                    val isFrom = response.openPopup
                    val callFrom = ""
                    try {
                        // Analytics is logged before navigating, so the event is recorded even
                        // when navigation then fails.
                        AnalyticsTracker.logThresholdPopup("quiz", isFrom)
                        val bundle = bundleOf(
                            "WHICH_PLAN" to isFrom,
                            "CALL_FROM" to callFrom
                        )
                        Navigation.findNavController(mathJaxView).navigate(R.id.action_open_threshold_popup, bundle)
                    } catch (e: Exception) {
                        // Navigation failures are ignored
                    }
                }
            }
        }
    }

    // Reports the exception when the fragment still has a context
    class EntitlementErrorCoroutine(
        private val fragment: RapidReviseView,
        private val e: Exception
    ) {
        fun run() {
            fragment.context?.let { AppHelper.logException(e, it) }
        }
    }
}
