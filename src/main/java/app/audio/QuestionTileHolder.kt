/*
 * Binds one question row that can show an inline video player. Tapping the number, the text, the
 * play icon or the math text toggles the row's solution through solutionClickedListener. Tapping
 * the thumbnail button pauses this holder's other stored players, reports the question and adds a
 * new VideoPlayerFragment into the row's holder. Players are kept in the fragments map, keyed by
 * layout position as a string, and fragmentTags records those keys in insertion order so
 * pauseOtherVideos can reach them. The question, childFragmentManager, solutionClickedListener and
 * idEventCall fields are lateinit and must be set before playVideo or any click runs.
 */
package app.audio

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.y0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.analytics.LetterDrawable
import app.analytics.Typefaces
import app.fragments.VideoPlayerFragment
import app.learn.dialogs.AnalyticsParams
import app.listeners.ItemClickListener
import app.player.VideoEventListener as PlayerCallback
import app.listeners.QaClearListener
import di.RecyclerCallback
import app.model.Solution
import androidx.navigation.Navigation
import app.prefs.AppFlags
import app.prefs.AppHelper
import androidx.core.content.ContextCompat
import app.fragments.ContextToastTask
import com.google.android.material.card.MaterialCardView
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView

class QuestionTileHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener, PlayerCallback, RecyclerCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var showText: TextView = itemView.findViewById(R.id.txtVwShowText)
    var mathView: MathJaxView = itemView.findViewById(R.id.math_text)
    /**
     * The !! makes construction throw a NullPointerException when getTypeface returns null.
     */
    var typeface: Typeface = Typefaces.getTypeface(itemView.context, "msv_font.ttf")!!

    lateinit var question: Solution

    /**
     * Key of the player most recently created by playVideo; it stays empty until the first call.
     */
    var currentTag: String = ""

    /**
     * A key is appended on every playVideo call, so the same position can appear here more than
     * once.
     */
    var fragmentTags = ArrayList<String>()
    /**
     * Holds the newest player for each key. playVideo overwrites an earlier entry and removes that
     * older player from the manager.
     */
    var fragments = hashMapOf<String, androidx.fragment.app.Fragment?>()

    val questionNo: TextView = itemView.findViewById(R.id.tv_question_no)
    val questionText: TextView = itemView.findViewById(R.id.tv_question_text)
    val timeText: TextView = itemView.findViewById(R.id.tv_time)
    val videoHolder: RelativeLayout = itemView.findViewById(R.id.frag_video_holder)
    val videoCard: MaterialCardView = itemView.findViewById(R.id.mcvVideoHolder)
    val playIcon: AppCompatTextView = itemView.findViewById(R.id.iconPlay)
    val shareIcon: AppCompatTextView = itemView.findViewById(R.id.iconShare)
    var subTopicImage: ImageView = itemView.findViewById(R.id.sub_topic_image)
    var thumbPlayButton: ImageView = itemView.findViewById(R.id.thumb_play_btn)

    /**
     * False means the next tap opens the solution with solutionIndex. True means the next tap
     * closes it with -1.
     */
    var solutionShown = false

    lateinit var solutionClickedListener: ItemClickListener

    lateinit var childFragmentManager: FragmentManager
    lateinit var idEventCall: QaClearListener
    var solutionIndex = -1

    var contentCard: MaterialCardView = itemView.findViewById(R.id.mcvContent)
    val contentLayout: ConstraintLayout = itemView.findViewById(R.id.constraintContent)

    var upgradeText: TextView = itemView.findViewById(R.id.txtUpgrade)

    var randomTile: ConstraintLayout = itemView.findViewById(R.id.constraint_random_tile)
    var lastId = -1

    val nowPlayingText: TextView = itemView.findViewById(R.id.tvNowPlaying)
    /**
     * Every tappable child routes to onClick, which tells them apart by identity. The icon views
     * draw their letters in the loaded font, and isAllCaps is off so lowercase letters such as k
     * are not changed.
     */
    init {
        val d = LetterDrawable(itemView.context, "P", "msv_font.ttf")
        d.setSize(60)
        thumbPlayButton.setImageDrawable(d)

        playIcon.setOnClickListener(this)
        shareIcon.setOnClickListener(this)
        questionNo.setOnClickListener(this)
        questionText.setOnClickListener(this)
        thumbPlayButton.setOnClickListener(this)
        mathView.setTextClickListener(this)
        upgradeText.setOnClickListener(this)

        playIcon.typeface = typeface
        playIcon.text = "k"
        playIcon.isAllCaps = false

        shareIcon.typeface = typeface
        shareIcon.text = "S"
        shareIcon.isAllCaps = false

    }

    /**
     * The holder's id becomes layoutPosition + 1, so it is never 0 even for the first row. For
     * example, row 4 gets container id 5 and tag "4". An older player stored under the same tag is
     * removed in the same transaction, but only if it is still added to this same manager. The
     * isPlayed argument is passed to the player as shouldPlay.
     */
    fun playVideo(isPlayed: Boolean) {
        subTopicImage.visibility = View.GONE
        videoHolder.id = layoutPosition + 1
        val fragmentManager = childFragmentManager

        val arguments = Bundle()
        arguments.putString("asset_id", question.assetId)
        arguments.putString("asset_type", question.assetName)
        arguments.putString("image", question.image?.listUrl)
        arguments.putString("callFrom", "CALL_FROM_SOLUTION_VIDEO_PLAYER")
        arguments.putBoolean("shouldPlay", isPlayed)
        arguments.putBoolean("is_back_hide", true)

        val fragment = VideoPlayerFragment()
        fragment.arguments = arguments
        currentTag = layoutPosition.toString()

        fragment.videoEventCall = this
        fragmentTags.add(currentTag)
        val previous = fragments[currentTag]
        fragments[currentTag] = fragment

        val tag = currentTag

        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (previous != null && previous.isAdded && previous.parentFragmentManager == fragmentManager) {
            fragmentTransaction.remove(previous)
        }

        tag.let { fragmentTransaction.add(videoHolder.id, fragment, it) }
        // commit is asynchronous, so the player is attached on a later main-thread pass, not
        // before this method returns.
        fragmentTransaction.commit()
    }

    /**
     * Applies the selected styling, then runs the thumbnail button's click handler. Selection
     * therefore goes through the same connectivity check, pausing and playVideo path as a direct
     * tap.
     */
    fun select() {
        nowPlayingText.visibility = View.VISIBLE
        videoHolder.visibility = View.VISIBLE
        videoCard.visibility = View.VISIBLE
        shareIcon.visibility = View.VISIBLE
        questionNo.setBackgroundResource(R.drawable.selected_page_no_bg)
        questionNo.setTextColor(itemView.context.resources.getColor(R.color.primary_black_koonzi))
        contentLayout.setBackgroundColor(itemView.context.resources.getColor(R.color.secondary_light_koonzi))

        thumbPlayButton.callOnClick()
    }

    /**
     * Stops every stored player whose key differs from currentTag and skips null entries. Any
     * exception, such as a failed cast, ends the loop silently.
     */
    override fun pauseOtherVideos(check: Boolean) {
        try {
            for (i in fragmentTags.indices) {
                if (currentTag != fragmentTags[i]) {
                    val childFragment = fragments[fragmentTags[i]]
                    if (childFragment != null) {
                        (childFragment as VideoPlayerFragment).setPlaybackState(false)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The first two branches share one connectivity test. In airplane mode, a ContextToastTask is
     * posted to the main thread and connected stays false. Otherwise, on API 29 and later, the
     * active network must report cellular, Wi-Fi or Ethernet transport; on older versions, the
     * legacy NetworkInfo must be connected or connecting. When offline, the context is cast to
     * HomeActivity to show its no-internet and offline state.
     */
    override fun onClick(view: View?) {
        var connected = false
        if (view == playIcon || view == questionNo || view == questionText || view == mathView) {
            val isAirplaneModeOn = Settings.Global.getInt(itemView.context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
            if (!isAirplaneModeOn) {
                val connectivityManager = itemView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val nw = connectivityManager.activeNetwork
                    val actNw = connectivityManager.getNetworkCapabilities(nw)
                    if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                    ) {
                        connected = true
                    }
                } else {
                    val netInfo = connectivityManager.activeNetworkInfo
                    connected = netInfo != null && netInfo.isConnectedOrConnecting
                }
            } else {
                Handler(Looper.getMainLooper()).post(ContextToastTask(itemView.context, 1))
            }
            if (connected) {
                // Closing first stops the current player, if one is stored, and then reports -1.
                if (!solutionShown) {
                    solutionShown = true
                    solutionClickedListener.onSolutionClicked(solutionIndex)
                } else {
                    solutionShown = false
                    val childFragment = fragments[currentTag]
                    if (childFragment != null) {
                        (childFragment as VideoPlayerFragment).setPlaybackState(false)
                    }
                    solutionClickedListener.onSolutionClicked(-1)
                }
            } else {
                (itemView.context as HomeActivity).showNoInternetMessage()
                (itemView.context as HomeActivity).showOfflineState()
            }
        } else if (view == thumbPlayButton) {
            val isAirplaneModeOn = Settings.Global.getInt(itemView.context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
            if (!isAirplaneModeOn) {
                val connectivityManager = itemView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val nw = connectivityManager.activeNetwork
                    val actNw = connectivityManager.getNetworkCapabilities(nw)
                    if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                    ) {
                        connected = true
                    }
                } else {
                    val netInfo = connectivityManager.activeNetworkInfo
                    connected = netInfo != null && netInfo.isConnectedOrConnecting
                }
            } else {
                Handler(Looper.getMainLooper()).post(ContextToastTask(itemView.context, 1))
            }
            // Pausing runs before playVideo, while currentTag still names the previous player, so
            // that player keeps its state and older ones are stopped.
            if (connected) {
                contentCard.strokeColor = ContextCompat.getColor(contentCard.context, R.color.secondary_koonzi)
                pauseOtherVideos(true)
                idEventCall.onQuestionClicked(question, this@QuestionTileHolder.adapterPosition)
                playVideo(true)
            } else {
                (itemView.context as HomeActivity).showNoInternetMessage()
                (itemView.context as HomeActivity).showOfflineState()
            }
        } else if (view == shareIcon) {
            idEventCall.onShareClicked(question)
        } else if (view == upgradeText) {
            // When online, this branch sets the global upgradeClicked flag and logs the CTA event
            // with the stored TILE_POSITION, defaulting to 0. It then navigates to the premium
            // destination through the nav controller found from subTopicImage.
            if (AppHelper.hasActiveNetwork(itemView.context)) {
                AppFlags.upgradeClicked = true
                val params = AnalyticsParams.create("Page On", "Textbook Solutions")
                params["Position"] = AppHelper.getIntPref(itemView.context, "TILE_POSITION", 0)
                AnalyticsLogger.trackEventWithAttributes("Native Content Tile CTA Clicked", params)
                Navigation.findNavController(subTopicImage).navigate(R.id.premium, null, null)
            } else {
                (itemView.context as HomeActivity).showNoInternetMessage()
                (itemView.context as HomeActivity).showOfflineState()
            }
        }
    }

    /**
     * Posts a y0_2 built from this holder to the main looper, so it runs after the current event
     * rather than inline.
     */
    override fun onTextClick() {
        Handler(Looper.getMainLooper()).post(y0_2(this))
    }
}
