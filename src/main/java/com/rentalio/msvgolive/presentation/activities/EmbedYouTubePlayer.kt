package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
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
import com.google.android.youtube.player.internal.k_2
import com.google.android.youtube.player.internal.l_2
import com.google.android.youtube.player.internal.q_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseException
import com.rentalio.msvgolive.R

import app.chapterlist.ChatAdapter
import app.ui.callbacks.ChatMessageListener
import app.ui.callbacks.FullscreenCallback
import app.ui.callbacks.ViewTouchListener
import checks.Checks
import core.CoreApp
import app.databinding.VideoPlayerBinding4
import model.ChatMessage
import app.prefs.AppState2
import query.QuerySpec
import realtime.AddRegistrationTask
import realtime.Database
import realtime.DatabaseComponent
import registration.RegistrationTracker
import registration.ValueListenerRegistration
import strings.StringBuilderHelper
import utilities.Utilities
import validation.TextChecks
import youtube.PlayerImpl

class EmbedYouTubePlayer : YouTubeBaseActivity(),
    View.OnClickListener, TextView.OnEditorActionListener {

    val developerKey = "YOUR_YOUTUBE_API_KEY"
    var videoId: String = ""
    val comments = ArrayList<ChatMessage>()
    var isLive = false
    lateinit var _view: VideoPlayerBinding4
    val userId = AppState2.userInfo?.firstName ?: ""
    val userRole = AppState2.userInfo?.userId ?: ""
    var database: Database? = null

    fun hideLivePanel() {
        _view.contentBinding.livePanel.visibility = View.GONE
    }

    fun hideKeyboard(context: Context, view: View?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    fun showCommentPanel() {
        _view.headerBinding.commentPanel.visibility = View.VISIBLE
    }

    /**
     * Null, empty or whitespace-only content sends nothing. Any exception while building or
     * writing is printed and the reaction is dropped.
     */
    fun sendReaction(content: String?) {
        try {
            if (!content.isNullOrEmpty() && !content.isNullOrBlank()) {
                val message = ChatMessage(
                    videoId,
                    userRole.toString(),
                    content,
                    (System.currentTimeMillis() / 1000).toString(),
                    userId
                )
                // Node layout is videoId/<seconds>/<uid>, with seconds from milliseconds / 1000
                // (5250 ms gives "5"). A second reaction by the same user within one second
                // overwrites the first.
                val reference = database!!.getReference(videoId)
                    .child((System.currentTimeMillis() / 1000).toString())
                val currentUser = FirebaseAuth.getInstance().f
                reference.child(currentUser?.uid.toString()).setValue(message)
                    .addOnSuccessListener {}
                    .addOnFailureListener {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reaction buttons switch to the comment panel before sending. The comment button only
     * switches panels.
     */
    override fun onClick(v: View?) {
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

    /**
     * Extras are read before the layout is inflated; a missing video id becomes "" and a missing
     * live flag becomes false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val i = intent
        videoId = i.getStringExtra("video_id") ?: ""
        isLive = i.getBooleanExtra("is_live", false)
        _view = DataBindingUtil.setContentView(
            this,
            R.layout.embed_youtube_player
        )
        // Resolve the database from the configured URL, or build it from the project id
        val firebaseApp = CoreApp.getInstance()
        firebaseApp.checkNotDeleted()
        var databaseUrl: String? = firebaseApp.options.databaseUrl
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted()
            if (firebaseApp.options.projectId == null) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
            }
            val urlBuilder = StringBuilder().append("https://")
            firebaseApp.checkNotDeleted()
            databaseUrl = StringBuilderHelper.appendAndBuild(
                urlBuilder,
                firebaseApp.options.projectId,
                "-default-rtdb.firebaseio.com"
            )
        }
        // The lookup runs under the Database class lock, so concurrent lookups are serialized.
        val instance = synchronized(Database::class.java) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            Checks.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.")
            firebaseApp.checkNotDeleted()
            val component = firebaseApp.components.get(DatabaseComponent::class.java)
            Checks.checkNotNull(component, "Firebase Database component is not present.")
            val parsedUrl = Utilities.parseUrl(databaseUrl)
            // The URL must name the database root. Any path part makes onCreate throw rather than
            // open a sub-node.
            if (!parsedUrl.path.isEmpty()) {
                throw DatabaseException(
                    "Specified Database URL '" + databaseUrl +
                            "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                            parsedUrl.path.toString()
                )
            }
            component.get(parsedUrl.repoInfo)
        }
        database = instance
        // Fullscreen flags are set after the content view exists, so they apply to the inflated
        // window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        val uiOptions = 4098
        decorView.systemUiVisibility = uiOptions
        // videoId is a non-null String, so this block always runs, even when the id is empty.
        videoId?.let { videoId ->
            val chatAdapter = ChatAdapter(comments, this)
            _view.headerBinding.messageList.adapter = chatAdapter
            _view.headerBinding.messageList.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
            val query = database!!.getReference(videoId)
            val eventListener = ChatMessageListener(this, chatAdapter)
            // Register the chat listener for the video's node, and for its default query when filtered
            val registration = ValueListenerRegistration(
                query.repo,
                eventListener,
                QuerySpec(query.path, query.params)
            )
            val tracker = RegistrationTracker.INSTANCE
            // All changes to the registrations map happen under its own lock, and scheduling waits
            // until the lock is released.
            synchronized(tracker.registrations) {
                var registrationList = tracker.registrations[registration]
                if (registrationList == null) {
                    registrationList = ArrayList()
                    tracker.registrations[registration] = registrationList
                }
                registrationList.add(registration)
                // A filtered query is also filed under the default query for the same path. The
                // list under that key then holds the original registration, not the copy.
                if (!registration.querySpec.isDefault()) {
                    val defaultRegistration =
                        registration.copyFor(QuerySpec.forPath(registration.querySpec.path))
                    var defaultList = tracker.registrations[defaultRegistration]
                    if (defaultList == null) {
                        defaultList = ArrayList()
                        tracker.registrations[defaultRegistration] = defaultList
                    }
                    defaultList.add(registration)
                }
                registration.registered = true
                // A registration may be attached to exactly one tracker. It must not be detached
                // or already tracked when it is added.
                Utilities.hardAssert(!registration.isDetached(), "")
                Utilities.hardAssert(registration.tracker == null, "")
                registration.tracker = tracker
            }
            query.repo.scheduleNow(AddRegistrationTask(query, registration))
        }
        // Listeners are attached only after the binding and adapter exist, so no click can reach
        // an unset view.
        _view.headerBinding.messageList.setOnTouchListener(ViewTouchListener(this))
        _view.contentBinding.commentButton.setOnClickListener(this)
        _view.contentBinding.heartButton.setOnClickListener(this)
        _view.contentBinding.clapButton.setOnClickListener(this)
        _view.contentBinding.likeButton.setOnClickListener(this)
        _view.headerBinding.messageInput.setOnEditorActionListener(this)
        _view.headerBinding.closeButton.setOnClickListener(this)

        if (isLive)
            _view.contentBinding.livePanel.visibility = View.VISIBLE
        else hideLivePanel()
    }

    /**
     * Returning false leaves the action unconsumed. The input is cleared even when blank text sent
     * nothing.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendReaction(_view.headerBinding.messageInput.text.toString())
            _view.headerBinding.messageInput.setText("")
        }
        return false
    }

    /**
     * The player is initialized on every start, not just once per activity.
     */
    override fun onStart() {
        super.onStart()
        _view.youTubePlayer.keepScreenOn = true
        val playerView = _view.youTubePlayer
        // On failure only a toast is shown, and the player stays uninitialized.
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
                // When the player is null, every step below is skipped.
                val player = youTubePlayer as PlayerImpl?
                if (isLive) {
                    player?.a(false)
                    if (player != null) {
                        try {
                            player.service.X(false)
                        } catch (e: RemoteException) {
                            // Remote failures are not swallowed; they are rethrown wrapped in q_2.
                            throw q_2(e)
                        }
                    }
                } else {
                    player?.a(true)
                    if (player != null) {
                        try {
                            player.service.X(true)
                        } catch (e: RemoteException) {
                            throw q_2(e)
                        }
                    }
                    player?.a(true)
                    if (player != null) {
                        val fullscreenCallback = FullscreenCallback(this@EmbedYouTubePlayer)
                        try {
                            player.service.u0(k_2(player, fullscreenCallback))
                        } catch (e: RemoteException) {
                            throw q_2(e)
                        }
                    }
                }
                if (player != null) {
                    // videoId is read when initialization succeeds, not when onStart ran.
                    val currentVideoId = videoId
                    try {
                        player.service.O(currentVideoId, 0)
                    } catch (e: RemoteException) {
                        throw q_2(e)
                    }
                }
                if (player != null) {
                    val stateListener = PlaybackCallback(this@EmbedYouTubePlayer)
                    try {
                        player.service.w(l_2(player, stateListener))
                    } catch (e: RemoteException) {
                        throw q_2(e)
                    }
                }
            }
        }
        // An empty key throws here, before the player view is touched.
        TextChecks.checkNotEmpty(developerKey, "Developer key cannot be null or empty")
        playerView.e.b(playerView, developerKey, initializedListener)
    }
}
