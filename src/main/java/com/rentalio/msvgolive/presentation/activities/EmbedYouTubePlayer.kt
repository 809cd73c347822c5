/*
 * Plays one YouTube video named by the "video_id" intent extra and pairs it with a reaction bar
 * and a chat panel backed by Firebase Realtime Database. onCreate reads the extras and binds the
 * layout. It then attaches a value listener on the video's database node, which feeds a
 * ChatAdapter over the shared comments list; onDestroy detaches that listener. Reaction buttons
 * and the message field's send action both go through sendReaction, which writes a ChatMessage
 * under the video's node. onStart initializes the player in a mode chosen by isLive, and
 * PlaybackCallback switches panels and clears isLive when the video ends.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.rentalio.msvgolive.R

import app.chapterlist.ChatAdapter
import app.ui.callbacks.ChatMessageListener
import app.ui.callbacks.FullscreenCallback
import app.ui.callbacks.ViewTouchListener
import app.databinding.AbstractSearchBinding
import app.databinding.BaseIconGridBinding
import app.databinding.VideoPlayerBinding4
import model.ChatMessage
import app.prefs.AppState2

class EmbedYouTubePlayer : YouTubeBaseActivity(),
    View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Passed as the developer key to the player view's initialize call in onStart.
     */
    val developerKey = "YOUR_YOUTUBE_API_KEY"
    var videoId: String = ""
    /**
     * The same list instance is handed to ChatAdapter in onCreate, so the adapter and this
     * activity share it.
     */
    val comments = ArrayList<ChatMessage>()
    /**
     * Set from the "is_live" extra (default false). It picks panel visibility in onCreate and the
     * player's fullscreen mode in onStart, and PlaybackCallback sets it back to false when the
     * video ends.
     */
    var isLive = false
    lateinit var _view: VideoPlayerBinding4
    /**
     * Both values are read once, when the activity is constructed, and are empty strings when
     * AppState2.userInfo or its field is null; sendReaction puts them into every message.
     */
    val userId = AppState2.userInfo?.firstName ?: ""
    val userRole = AppState2.userInfo?.userId ?: ""
    var database: FirebaseDatabase? = null
    private var chatQuery: DatabaseReference? = null
    private var chatListener: ChatMessageListener? = null

    fun hideLivePanel() {
        _view.contentBinding.livePanel.visibility = View.GONE
    }

    fun hideKeyboard(context: Context, view: View?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view leaves the keyboard as it is.
        view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    fun showCommentPanel() {
        _view.headerBinding.commentPanel.visibility = View.VISIBLE
    }

    fun sendReaction(content: String?) {
        try {
            // Null, empty or whitespace-only content sends nothing.
            if (!content.isNullOrEmpty() && !content.isNullOrBlank()) {
                val message = ChatMessage(
                    videoId,
                    userRole.toString(),
                    content,
                    (System.currentTimeMillis() / 1000).toString(),
                    userId
                )
                // The path is videoId, then the current time in whole seconds, then the user's
                // uid; at 5999 ms, for example, the time key is "5". setValue replaces whatever is
                // at that path, so of two messages from one user in the same second only the last
                // is kept.
                val reference = database!!.getReference(videoId)
                    .child((System.currentTimeMillis() / 1000).toString())
                val currentUser = FirebaseAuth.getInstance().currentUser
                // With no signed-in user, currentUser?.uid is null and toString() turns it into
                // the key "null".
                reference.child(currentUser?.uid.toString()).setValue(message)
                    .addOnSuccessListener {}
                    .addOnFailureListener {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // Each reaction button shows the comment panel in place of the reaction bar and sends its
        // fixed reaction string; the comment button only switches panels.
        if (v == _view.contentBinding.likeButton) {
            showCommentPanel()
            hideLivePanel()
            sendReaction("\uD83D\uDC4D")
        } else if (v == _view.contentBinding.clapButton) {
            showCommentPanel()
            hideLivePanel()
            sendReaction("\uD83E\uDD1A")
        } else if (v == _view.contentBinding.heartButton) {
            showCommentPanel()
            hideLivePanel()
            sendReaction("\u2665")
        } else if (v == _view.contentBinding.commentButton) {
            showCommentPanel()
            hideLivePanel()
        } else if (v == _view.headerBinding.closeButton) {
            _view.contentBinding.livePanel.visibility = View.VISIBLE
            _view.headerBinding.commentPanel.visibility = View.GONE
            hideKeyboard(this, _view.headerBinding.closeButton)
            _view.headerBinding.messageInput?.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read first so that videoId and isLive are ready for the chat query and
        // panel setup below.
        val i = intent
        videoId = i.getStringExtra("video_id") ?: ""
        isLive = i.getBooleanExtra("is_live", false)
        _view = DataBindingUtil.setContentView(
            this,
            R.layout.embed_youtube_player
        )
        // Must be set before the chat query below, which dereferences it with !!.
        database = FirebaseDatabase.getInstance()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        val uiOptions = 4098
        decorView.systemUiVisibility = uiOptions
        // videoId is a non-null String, so this block always runs, even when the extra was missing
        // and the id is empty.
        videoId?.let { videoId ->
            val chatAdapter = ChatAdapter(comments, this)
            _view.headerBinding.messageList.adapter = chatAdapter
            _view.headerBinding.messageList.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
            // The query and listener are kept in fields so onDestroy can detach them; a value
            // listener stays attached to its reference until it is removed.
            val query = database!!.getReference(videoId)
            val eventListener = ChatMessageListener(this, chatAdapter)
            query.addValueEventListener(eventListener)
            chatQuery = query
            chatListener = eventListener
        }
        _view.headerBinding.messageList.setOnTouchListener(ViewTouchListener(this))
        _view.contentBinding.commentButton.setOnClickListener(this)
        _view.contentBinding.heartButton.setOnClickListener(this)
        _view.contentBinding.clapButton.setOnClickListener(this)
        _view.contentBinding.likeButton.setOnClickListener(this)
        _view.headerBinding.messageInput.setOnEditorActionListener(this)
        _view.headerBinding.closeButton.setOnClickListener(this)

        // Live sessions start with the reaction bar shown; otherwise it is hidden.
        if (isLive)
            _view.contentBinding.livePanel.visibility = View.VISIBLE
        else hideLivePanel()
    }

    override fun onDestroy() {
        // Detaches the chat listener before the activity goes away, then drops both references.
        chatListener?.let { chatQuery?.removeEventListener(it) }
        chatQuery = null
        chatListener = null
        super.onDestroy()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendReaction(_view.headerBinding.messageInput.text.toString())
            _view.headerBinding.messageInput.setText("")
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    /**
     * Initialization is requested on every start, and each successful initialization loads the
     * video from position 0.
     */
    override fun onStart() {
        super.onStart()
        _view.youTubePlayer.keepScreenOn = true
        val playerView = _view.youTubePlayer
        val initializedListener = object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider?,
                result: YouTubeInitializationResult?
            ) {
                Toast.makeText(
                    this@EmbedYouTubePlayer, "Video player Failed",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider?,
                youTubePlayer: YouTubePlayer?,
                restored: Boolean
            ) {
                val player = youTubePlayer
                // Live playback stays embedded with no fullscreen button. Other videos open
                // fullscreen and report fullscreen changes to FullscreenCallback.
                if (isLive) {
                    player?.setFullscreen(false)
                    player?.setShowFullscreenButton(false)
                } else {
                    player?.setFullscreen(true)
                    player?.setShowFullscreenButton(true)
                    player?.setFullscreen(true)
                    if (player != null) {
                        val fullscreenCallback = FullscreenCallback(this@EmbedYouTubePlayer)
                        player.setOnFullscreenListener(fullscreenCallback)
                    }
                }
                if (player != null) {
                    val currentVideoId = videoId
                    player.loadVideo(currentVideoId, 0)
                }
                if (player != null) {
                    // PlaybackCallback acts only when the video ends: it hides both panels and
                    // clears isLive.
                    val stateListener = PlaybackCallback(this@EmbedYouTubePlayer)
                    player.setPlayerStateChangeListener(stateListener)
                }
            }
        }
        playerView.initialize(developerKey, initializedListener)
    }
}

// The live screen's names for the views of its included reaction bar and chat panel.
internal val BaseIconGridBinding.livePanel get() = root
internal val BaseIconGridBinding.commentButton get() = firstImage
internal val BaseIconGridBinding.heartButton get() = secondImage
internal val BaseIconGridBinding.clapButton get() = thirdImage
internal val BaseIconGridBinding.likeButton get() = fourthImage
/**
 * commentPanel and livePanel are each the root of their binding, so changing their visibility
 * shows or hides the whole included layout.
 */
internal val AbstractSearchBinding.commentPanel get() = root
internal val AbstractSearchBinding.closeButton get() = image
internal val AbstractSearchBinding.messageInput get() = titleItem
internal val AbstractSearchBinding.messageList get() = notificationCountMessage
