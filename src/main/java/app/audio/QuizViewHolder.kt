/*
 * Binds one quiz question card and drives its select, submit, upgrade and screenshot actions. Taps
 * on the number, text or card toggle selection through itemClickListener.onQuizSelected, and
 * answer rows report choices through onAnswerOptionSelected, which enables submit only when a
 * network is found. Submit records the attempt in attemptedQuizIds, attemptedTopicIds and
 * attemptCount, reports them, then calls eventCaller.getIdEvent, whose callback runs QuizTask work
 * on the UI thread. The binder must assign question, chapter, eventCaller, itemClickListener and
 * both id lists before taps arrive, and itemView.context must be a HomeActivity for the offline
 * messages.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView

import di.AnswerSelectionListener
import app.ui.callbacks.GetIdEventCall
import app.listeners.ItemClickListener
import di.RecyclerCallback

import app.analytics.AnalyticsTracker
import app.chapterlist.QuizChoiceAdapter
import app.learn.dialogs.AnalyticsParams
import app.model.ChapterDetails
import app.model.QuizOption
import app.model.QuizQuestion2
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppSession

import app.fragments.ContextToastTask

import v2.AttemptedIdList

class QuizViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener,
    AnswerSelectionListener, RecyclerCallback {


    val quizCard: CardView
    val mathQuizText: MathJaxView
    val questionText: TextView
    val questionNumber: TextView
    val submitButton: RelativeLayout
    lateinit var eventCaller: GetIdEventCall
    val quizContainer: RelativeLayout
    val submitContainer: RelativeLayout
    /**
     * Null until a choice is made while connected; cleared again when the card is collapsed.
     */
    var selectedOption: QuizOption? = null
    val optionList: RecyclerView
    /**
     * Toggled by taps on the number, text or card; it picks whether onQuizSelected gets
     * quizPosition or -1.
     */
    var isSelected: Boolean = false
    var isLocked: Boolean = false
    val questionDivider: View
    lateinit var question: QuizQuestion2
    lateinit var attemptedQuizIds: AttemptedIdList<String>
    var quizSessionState: QuizChoiceAdapter? = null
    lateinit var itemClickListener: ItemClickListener
    lateinit var attemptedTopicIds: ArrayList<String>
    /**
     * Grows by one per quiz id not already in attemptedQuizIds; the check before submit caps
     * wrong-topic recording at five attempts.
     */
    var attemptCount: Int = 0
    lateinit var chapter: ChapterDetails
    /**
     * Left unset, it is -1, so selecting an unbound card sends onQuizSelected the same value as a
     * collapse.
     */
    var quizPosition: Int = RecyclerView.NO_POSITION
    @JvmField var isExpanded: Boolean = false

    val randomTileLayout: ConstraintLayout
    val showTextView: TextView
    val upgradeText: TextView
    val screenshotButton: TextView
    val progressBar: ProgressBar

    init {
        quizCard = view.findViewById(R.id.quiz_card)
        quizContainer = view.findViewById(R.id.quiz_container)
        questionNumber = view.findViewById(R.id.quiz_question_no)
        questionText = view.findViewById(R.id.quiz_question_text)
        mathQuizText = view.findViewById(R.id.math_text_quiz)
        submitContainer = view.findViewById(R.id.submit_container)
        submitButton = view.findViewById(R.id.btn_submit)
        optionList = view.findViewById(R.id.quiz_option_list)
        questionDivider = view.findViewById(R.id.quesion_divider)
        randomTileLayout = view.findViewById(R.id.constraint_random_tile)
        showTextView = view.findViewById(R.id.txtVwShowText)
        upgradeText = view.findViewById(R.id.txtUpgrade)
        screenshotButton = view.findViewById(R.id.takeScreenShot)
        progressBar = view.findViewById(R.id.progressbar)
        questionNumber.setOnClickListener(this)
        quizCard.setOnClickListener(this)
        questionText.setOnClickListener(this)
        submitButton.setOnClickListener(this)
        mathQuizText.setTextClickListener(this)
        upgradeText.setOnClickListener(this)
        screenshotButton.setOnClickListener(this)
        // Submit starts disabled and is enabled only by a connected answer choice.
        disableSubmitButton()
    }

//method to disable submit button
    fun disableSubmitButton() {
        submitButton.isEnabled = false
        submitButton.alpha = 0.5f
    }

    /**
     * Expands the card: hides the divider, shows the options and submit row, and switches the
     * number and container to their selected looks.
     */
    fun showSelectedState() {
        questionDivider.visibility = View.GONE
        optionList.visibility = View.VISIBLE
        submitContainer.visibility = View.VISIBLE
        questionNumber.setBackgroundResource(R.drawable.quiz_no_selected_bg)
        questionNumber.setTextColor(itemView.context.resources.getColor(R.color.white))
        quizContainer.setBackgroundResource(R.drawable.selected_quiz_bg)
    }

    /**
     * The index is not used here; only option is kept, and only when a network is found.
     */
    override fun onAnswerOptionSelected(index: Int, option: QuizOption?) {

        val context = itemView.context
        var isConnected = false
        // Check if the device is in airplane mode
        val isInAirplaneMode = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        // In airplane mode the toast task is posted and isConnected stays false, so the
        // HomeActivity offline messages below are shown as well.
        if (isInAirplaneMode != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))

        } else {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 the active network counts only with cellular, Wi-Fi or Ethernet
            // transport; before that, a network that is still connecting also counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))

            } else {

                val networkInfo = connectivityManager.activeNetworkInfo
                isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

            }
        }

        if (isConnected) {
            submitButton.isEnabled = true
            submitButton.alpha = 1.0f
            selectedOption = option
        } else {
            (itemView.context as HomeActivity).showNoInternetMessage()
            (itemView.context as HomeActivity).showOfflineState()
        }


    }


    override fun onClick(view: View?) {
        if (view == questionNumber || view == questionText || view == quizCard || view == submitButton) {
            val context = itemView.context
            var isConnected = false
            // Check if the device is in airplane mode
            val isInAirplaneMode = Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            )
            if (isInAirplaneMode != 0) {
                Handler(Looper.getMainLooper()).post(
                    ContextToastTask(context,
                    1)
                )

            } else {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))

                } else {

                    val networkInfo = connectivityManager.activeNetworkInfo
                    isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

                }
            }

            if (isConnected) {
                // The first tap selects and logs a visit; the next tap clears the choice, disables
                // submit and sends -1.
                if (view == questionNumber || view == questionText || view == quizCard) {
                    if (!isSelected) {
                        AnalyticsTracker.AnalyticsLogger.logEvent("msvgo Quiz Visited")
                        isSelected = true
                        itemClickListener.onQuizSelected(quizPosition)
                    } else {
                        selectedOption = null
                        submitButton.isEnabled = false
                        submitButton.alpha = 0.5f
                        isSelected = false
                        itemClickListener.onQuizSelected(-1)
                    }
                } else if (view == submitButton) {
                    // A topic is recorded only for a new quiz while fewer than five were attempted
                    // and the choice does not match rightAnswer. With no choice, answer is null
                    // and counts as wrong unless rightAnswer is null too. Example: attemptCount 4,
                    // new quiz, answer B, right C adds the topic and the count becomes 5; a later
                    // wrong answer adds no topic.
                    if(attemptCount <5 && !attemptedQuizIds.contains(question.quizId)){
                        var answer = selectedOption?.optionId
                        if (!answer.equals(question.rightAnswer)) {
                            attemptedTopicIds.add(question.topicId)
                        }
                    }

                    // Submitting the same quiz again leaves the count and id list unchanged but
                    // still reports them and sends the request.
                    if (!attemptedQuizIds.contains(question.quizId)) {
                        attemptCount += 1
                        attemptedQuizIds.add(question.quizId)
                    }
                    itemClickListener.onQuizAttempted(attemptedTopicIds,attemptCount,attemptedQuizIds)

                    AnalyticsTracker.AnalyticsLogger.logEvent("msvgo Quiz Attempted")
                    // Submit is disabled and the progress bar shown before the request, and the
                    // quiz id is stored in AppSession so later code can read it.
                    submitButton.isEnabled = false
                    submitButton.alpha = 0.5f
                    progressBar.visibility = View.VISIBLE
                    AppSession.attemptedQuizId = question.quizId
                    // The callback runs QuizTask 1 on the UI thread for every result, with a
                    // failure there caught and printed. QuizTask 2 follows only for a non-null
                    // result with response code 200 or 0.
                    eventCaller.getIdEvent(question.assetId) { result ->

                        try {
                            (itemView.context as Activity).runOnUiThread(QuizTask(this, 1))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        result?.let {
                            if (it.responseCode == 200 || it.responseCode == 0) {
                                (itemView.context as Activity).runOnUiThread(QuizTask(this,2))
                            }

                        }

                    }
                }
            } else {
                (itemView.context as HomeActivity).showNoInternetMessage()
                (itemView.context as HomeActivity).showOfflineState()
            }
        } else if (view == upgradeText) {
            // Connectivity here comes from AppHelper.hasActiveNetwork, not the airplane and
            // transport check used by the other actions.
            val session = AppHelper.instance
            if (session.hasActiveNetwork(itemView.context)) {
                // The flag is set before navigating so it is in place when the premium destination
                // opens. Position comes from the stored TILE_POSITION preference, defaulting to 0.
                AppFlags.isFromContentTile = true
                val paramsMap = AnalyticsParams.create("Page On", "Quiz")
                paramsMap["Position"] = session.getIntPref(itemView.context, "TILE_POSITION", 0)
                AnalyticsTracker.AnalyticsLogger.logEventWithProperties("Native Content Tile CTA Clicked", paramsMap)
                Navigation.findNavController(questionDivider).navigate(R.id.premium, null, null)
            } else {
                (itemView.context as HomeActivity).showNoInternetMessage()
                (itemView.context as HomeActivity).showOfflineState()
            }
        } else if (view == screenshotButton) {
            // Same connectivity check as for select and submit; on success the position, chapter
            // id, topic id and question are passed on.
            val context = itemView.context
            var isConnected = false
            // Check if the device is in airplane mode
            val isInAirplaneMode = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
            if (isInAirplaneMode != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))

            } else {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))

                } else {

                    val networkInfo = connectivityManager.activeNetworkInfo
                    isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

                }
            }
            if(isConnected) {
                AnalyticsTracker.AnalyticsLogger.logEvent("Learn in Minutes Clicked on Quiz Page")
                itemClickListener.onLearnInMinutesClicked(
                    quizPosition, chapter.chapterId,
                    question.topicId, question
                )
            }else{
                (itemView.context as HomeActivity).showNoInternetMessage()
                (itemView.context as HomeActivity).showOfflineState()
            }
        }
    }

    override fun onTextClick() {
        // Posting to the main looper runs the refresh on the main thread whatever thread calls
        // onTextClick.
        Handler(Looper.getMainLooper()).post(QuizTask(this, 0))
    }
}
