/*
 * Shows one school's leaderboard row plus an inline video that the play-video text toggles. The
 * first open creates a VideoPlayerFragment for the entry's video URL, adds it through
 * _childFragmentManager into the video container and caches it in fragments under the key baseId;
 * later toggles only pause or resume that cached fragment and show or hide the container. Opening
 * first calls pauseFragments, which asks SchoolListener to pause other videos. _listener,
 * _leaderboardList, _childFragmentManager and baseId must be set before the first tap.
 */
package app.audio

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Typefaces
import app.fragments.VideoPlayerFragment
import app.model2.LeaderboardEntry
import app.listeners.FragmentInteraction
import app.player.VideoEventListener as PlayerCallback
import app.listeners.SchoolListener
import app.prefs.AppFlags
import com.rentalio.msvgolive.R

class SchoolViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener, FragmentInteraction,
    PlayerCallback {
    var schoolName: TextView = view.findViewById(R.id.school_name)
    var schoolScore: TextView = view.findViewById(R.id.school_score)
    var schoolRank: TextView = view.findViewById(R.id.school_rank)
    var schoolLocation: TextView = view.findViewById(R.id.school_location)
    var starPlayerName: TextView = view.findViewById(R.id.star_player_name)
    private var playVideoText: TextView = view.findViewById(R.id.text_play_video)
    private var videoHolder: FrameLayout = view.findViewById(R.id.video_holder)
    var videoTextContainer: LinearLayout = view.findViewById(R.id.video_text_container)
    private var verifiedIcon: TextView = view.findViewById(R.id.icon_verified)
    lateinit var _listener: SchoolListener
    lateinit var _leaderboardList: LeaderboardEntry
    var isVideoOpen: Boolean = false
    lateinit var _childFragmentManager: FragmentManager
    /**
     * Set once the fragment is added, so the fragment is created and added at most once per
     * holder.
     */
    var isFragmentAdded: Boolean = false
    var fragmentKeys = ArrayList<String>()
    var fragments = HashMap<String, Fragment>()
    private var currentKey: String = ""
    /**
     * Drives both the cache key and the container id; for example baseId 40 gives key "40" and
     * container id 41.
     */
    var baseId: Int = -1

    /**
     * pauses the video fragments in the recycler view
     * other than the current one
     */
    override fun pauseFragments(editState: Boolean) {
        // Any exception, including a failed cast to VideoPlayerFragment, is caught and ignored,
        // which ends the loop early.
        try {
            _listener.pauseVideos()
            for (i in 0 until fragmentKeys.size) {
                // Skips the current key; this class appends just one key, on first open, so other
                // entries come only from keys added from outside.
                if (currentKey != fragmentKeys[i]) {
                    val fragment = fragments[fragmentKeys[i]]
                    if (fragment != null)
                        (fragment as VideoPlayerFragment).setPlaybackState(false)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * overrrides the onClick listener to set the action
     * for which event is performed
     */
    override fun onClick(v: View?) {
        if (v == playVideoText) {
            // Set on every tap, both when opening and when closing.
            AppFlags.isVideoClicked = true
            if (isVideoOpen) {
                playVideoText.background = itemView.context.getDrawable(R.drawable.text_play_bg)
                isVideoOpen = false
                videoHolder.visibility = View.GONE
                playVideoText.text = itemView.context.resources.getString(R.string.text_play_video)
                // Closing only pauses the fragment and keeps it attached, so reopening resumes it
                // instead of rebuilding it.
                val fragment = fragments[currentKey]
                if (fragment != null)
                    (fragment as VideoPlayerFragment).setPlaybackState(false)
            } else {
                playVideoText.background = itemView.context.getDrawable(R.drawable.text_close_bg)
                // Runs before this row's video is shown or resumed, so other videos are paused
                // first.
                pauseFragments(true)
                isVideoOpen = true
                videoHolder.visibility = View.VISIBLE
                playVideoText.text = itemView.context.resources.getString(R.string.text_close_video)
                if (!isFragmentAdded) {
                    isFragmentAdded = true
                    // container id for the video fragment of this row
                    videoHolder.id = baseId + 1
                    val manager = _childFragmentManager
                    val fragment = VideoPlayerFragment()
                    val bundle = Bundle()
                    // Only video_url carries data; the other arguments are empty strings.
                    bundle.putString("asset_id", "")
                    bundle.putString("asset_type", "")
                    bundle.putSerializable("topic", "")
                    bundle.putSerializable("chapter", "")
                    bundle.putString("image", "")
                    bundle.putString("video_url", _leaderboardList.videoUrl)
                    fragment.arguments = bundle
                    currentKey = baseId.toString()
                    // Registers this holder for player events, which all land in the empty
                    // overrides below.
                    fragment.setVideoEventCall(this)
                    fragmentKeys.add(currentKey)
                    fragments[currentKey] = fragment
                    // commit() runs the add asynchronously, so the fragment attaches after this
                    // click returns.
                    manager.beginTransaction().add(videoHolder.id, fragment, currentKey).commit()
                } else {
                    val fragment = fragments[currentKey]
                    if (fragment != null)
                        (fragment as VideoPlayerFragment).setPlaybackState(true)
                }
            }
        }
    }

    override fun onBundleReceived(bundle: Bundle) {

    }

    override fun onPageChanged(direction: Int) {

    }

    override fun onVideoPaused() {

    }

    override fun onVideoResumed() {

    }

    override fun onVideoUrlChanged(url: String) {

    }

    init {
        playVideoText.setOnClickListener(this)
        // The typeface result is nullable, and the !! throws if it is null, failing creation of
        // the holder.
        val tf = Typefaces.getTypeface(view.context, "msv_font.ttf")
        verifiedIcon.typeface = tf!!
        verifiedIcon.text = "V"
    }

}
