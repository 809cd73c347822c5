/*
 * Exercises the video features end to end under Robolectric; each test signs in through the splash
 * screen and drives home, the topic page, the players and the live screens. signIn and home set up
 * a board 2, grade 9 user on the server and follow the splash screen to home. topicPage fills
 * AppState with that chapter's ids, navigates to the topic page and waits until its player is
 * ready. The assertions read both widgets and what the server recorded, with play and stepUntil
 * advancing time until a condition holds or the allowed time runs out.
 */
package app.videoplayer

import android.app.Activity
import android.content.res.Configuration
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.fragments.VideoPlayerFragment
import app.prefs.AppFlags
import app.prefs.AppState
import app.ui.callbacks.DataSourceProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Util
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.rentalio.msvgolive.presentation.activities.VideoPlayerLandscape
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.rentalio.msvgolive.presentation.fragments.LiveLearningFragment
import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import testsupport.JobTest

/**
 * Video jobs, each from the launcher: a chapter's topic video and its player (entitlement, full screen and back,
 * speed and quality kept in landscape), the preview cut-off, continue-watching, rapid revise, and a live class with its chat.
 */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest : JobTest() {

    private fun signIn(profile: Map<String, Any>) {
        // The profile map is added after the base map, so any key it repeats replaces the base
        // value.
        val refreshToken = server.addUser(mapOf("mobile" to "9000000013", "first_name" to "Ravi") + profile)
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", refreshToken).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    private fun home(): HomeActivity {
        signIn(mapOf("board_id" to "2", "board_name" to "ICSE", "grade_id" to "9", "grade_name" to "Grade 9"))
        return nextScreen() as HomeActivity
    }

    /** Opens the chapter's topic page as the chapter listing's topic tap does; the first topic's player gets ready. */
    private fun topicPage(home: HomeActivity): TopicVideoPageFragment {
        // The topic page reads these AppState globals, not navigation arguments; the ids must
        // match the server's data for board 2, grade 9.
        AppState.subjectId = "sub-sci"; AppState.chapterId = "ch-2-9-1"; AppState.chapterName = "Crop Production"
        AppState.gradeId = "9"; AppState.boardId = "2"; AppState.bookId = "book-sci-2-9"; AppState.topicId = "t-2-9-11"
        // Lets home finish its own start-up before navigating away from it.
        play(1.0)
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.action_chapter_listing_to_topic_page,
            Bundle().apply { putString("chapter_name", "Crop Production") }, null)
        var page: TopicVideoPageFragment? = null
        assertTrue(play(20.0) {
            // The nav host's child manager holds the current destination; the page is re-read on
            // every pass until its player reports ready.
            page = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .fragments.firstOrNull() as? TopicVideoPageFragment
            ready(player(page))
        })
        return page!!
    }

    private fun player(page: TopicVideoPageFragment?) =
        page?.childFragmentManager?.findFragmentByTag(page.videoFragmentTag) as? VideoPlayerFragment

    /**
     * 3 is ExoPlayer's READY playback state.
     */
    private fun ready(fragment: VideoPlayerFragment?) = fragment?.videoPlayer?.exoPlayerInstance?.playbackState == 3

    private fun text(view: View, id: Int) = text(view.findViewById<TextView>(id))

    /** The row a list shows at [position], once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        assertTrue(stepUntil { settle(); list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun topicVideoIsEntitledPlaysSeeksToASubTopicAndReportsWatching() {
        val page = topicPage(home())
        val fragment = player(page)!!
        // The entitlement check names the first topic's video, the one the page opens with.
        assertEquals("v-2-9-11", (server.bodies("POST /entitlement").last() as Map<*, *>)["video_id"])
        assertTrue(server.requests().contains("GET /static/topic.wav"))
        // The progress bar is hidden once playback is ready.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progressbar).visibility)
        assertEquals("Sowing", text(page._view.txtSub))

        val subTopics = page.requireView().findViewById<RecyclerView>(R.id.sub_topic_list)
        assertEquals(2, subTopics.adapter!!.itemCount)
        // Tapping the second sub-topic seeks the player; the wait passes once the position is at
        // least one second.
        tap(row(subTopics, 1).findViewById(R.id.sub_topic_container))
        assertTrue(play { fragment.videoPlayer!!.currentPlayerDuration >= 1000 })

        // The topic's record (home's most watched video, the same video, reports itself as a video).
        val topic = { server.bodies("POST /continue-watching").map { it as Map<*, *> }.firstOrNull { it["asset_type"] == "topic" } }
        assertTrue(play { topic() != null })
        val record = topic()!!
        assertEquals("v-2-9-11", record["video_id"])
        assertEquals(1L, record["initial_start"])
    }

    @Test
    fun speedAndQualityChosenAreKeptInLandscapeAndBack() {
        val home = home()
        val fragment = player(topicPage(home))!!
        val view = fragment.videoPlayer!!
        // One tap steps the speed to the next option, 1.3x, which is position 1 in the speed list,
        // as the intent extras below confirm.
        tap(view.findViewById(R.id.text_audio_speed))
        assertEquals("1.3x", text(view, R.id.text_audio_speed))
        tap(view.findViewById(R.id.icon_overflow))
        val panel = view.findViewById<View>(R.id.video_playback_view)
        tap(row(panel.findViewById(R.id.video_quality_list), 0).findViewById(R.id.audio_name))

        tap(view.findViewById(R.id.icon_fullscreen))
        val intent = nextStarted()!!
        assertEquals(VideoPlayerLandscape::class.java.name, intent.component!!.className)
        // The -1 defaults make a missing extra fail: the speed position must be 1 and the quality
        // position 0.
        assertEquals(1, intent.getIntExtra("videoSpeedPos", -1))
        assertEquals(0, intent.getIntExtra("videoFramePos", -1))
        val landscape = open(intent) as VideoPlayerLandscape
        val landscapeView = landscape.findViewById<android.view.ViewGroup>(R.id.ll_video_player).getChildAt(0) as VideoMediaPlayerView
        assertTrue(play { landscapeView.exoPlayerInstance?.playbackState == 3 && text(landscapeView, R.id.text_audio_speed) == "1.3x" })
        // The landscape player shows the same quality position it was given.
        assertEquals(0, landscapeView._videoFramePos)

        tap(landscapeView.findViewById(R.id.icon_back))
        assertTrue(landscape.isFinishing)
        val result = shadowOf(landscape)
        // Robolectric does not deliver activity results on its own, so the landscape screen's
        // result code and intent are passed back to home by hand.
        shadowOf(home).receiveResult(intent, result.resultCode, result.resultIntent)
        assertTrue(play { ready(fragment) })
        // The portrait player takes the speed position back from the result, so the choice
        // survives the round trip.
        assertEquals(1, fragment.videoPlayer!!.VIDEO_SPEED_POS)
        assertEquals("1.3x", text(fragment.videoPlayer!!, R.id.text_audio_speed))
    }

    @Test
    fun freeUserPastTheAllowanceIsCutOffAtThePreviewLimit() {
        val home = home()
        // Home's most watched video (the first topic) is one of the day's two free videos; earlier today the user
        // watched a video of another chapter, the other.
        val c = URL(server.baseUrl() + "entitlement").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer ${AppState.authToken}")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"video_id\": \"v-2-9-21\", \"type\": \"\"}".toByteArray()) }
        assertEquals(200, c.responseCode)
        val page = topicPage(home)
        val topics = page.requireView().findViewById<RecyclerView>(R.id.topic_view_list)
        // The second topic is a third video that day, so it is expected to be refused.
        tap(row(topics, 1).findViewById(R.id.topic_card))

        assertTrue(play(20.0) {
            Navigation.findNavController(home, R.id.nav_host_fragment).currentDestination?.id == R.id.threshold_popup
        })
        val answer = server.bodies("POST /entitlement").last()
        // The last entitlement request must be for the second topic's video.
        assertEquals("v-2-9-12", (answer as Map<*, *>)["video_id"])
        val fragment = player(page)!!
        // The refusal arrives as code 402, the player is hidden and the threshold popup takes
        // over.
        assertEquals(402, fragment.appConfig!!.code)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.ll_video_player).visibility)
        // Analytics for the cut-off are sent after the popup is shown.
        assertTrue(play { server.requests().contains("POST /v1/user/saveAnalytics") })
    }

    @Test
    fun hlsKeyRequestGetsTheKeyThroughTheDecryptorAndMediaStaysAsServed() {
        val view = player(topicPage(home()))!!.videoPlayer!!
        // A 16-byte key, the AES-128 size.
        val key = "0123456789abcdef".toByteArray()
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("AES_KEY_PLACEHOL".toByteArray(), "AES"))
        // AppFlags.key gets the raw key encrypted with AES/ECB/PKCS5 and written as two hex digits
        // per byte; a 16-byte key pads to 32 bytes, so 64 hex characters.
        AppFlags.key = cipher.doFinal(key).joinToString("") { "%02x".format(it) }
        val url = Uri.parse(server.baseUrl() + "v1/content/placeholder.png")
        // The DRM data type selects the source that decrypts; reading the raw key back proves it
        // decrypted AppFlags.key.
        val keySource = DataSourceProvider(view).createDataSource(C.DATA_TYPE_DRM)
        keySource.open(DataSpec(url))
        assertEquals(key.toList(), Util.readToEnd(keySource).toList())
        keySource.close()
        // The media type must pass bytes through unchanged: the count equals what the server sends
        // for that path.
        val mediaSource = DataSourceProvider(view).createDataSource(C.DATA_TYPE_MEDIA)
        mediaSource.open(DataSpec(url))
        assertEquals(74, Util.readToEnd(mediaSource).size)
        mediaSource.close()
        // Clears the shared key so later tests in the same process do not see it.
        AppFlags.key = ""
    }

    @Test
    fun rapidReviseChecksAPickedAnswerAndStepsWithNextAndBack() {
        val page = topicPage(home())
        val panel = page._view.fullsSrceenVideo
        tap(panel._btnLetsGo)
        assertTrue(play { panel.dataSource != null })
        // The panel's data comes from the rapid-revise request, sent when the panel is opened.
        assertTrue(server.requests().contains("GET /v1/content/rapidRevise"))
        // The question card at [position], once the pager has scrolled to it (its scroll steps as the screen's frames are drawn).
        fun card(position: Int): View {
            val pager = panel._viewPager
            // computeScroll steps the pager's smooth scroll on each pass; the card counts only
            // when scrollX equals width times position, e.g. 1080 for position 1 on a 1080-wide
            // pager.
            assertTrue(play(5.0) { settle(); pager.computeScroll(); panel.dataSource!!.pageViews[position]?.isShown == true && pager.scrollX == pager.width * position })
            return panel.dataSource!!.pageViews[position]
        }
        // A picked option enables Submit, which checks the answer's entitlement and marks the right one.
        val options = card(0).findViewById<RecyclerView>(R.id.rapid_revise_option_list_fg)
        tap(row(options, 1).findViewById(R.id.rr_ans_text))
        tap(card(0).findViewById(R.id.rapid_revise_submit_fg))
        assertTrue(play { server.bodies("POST /entitlement").any { (it as Map<*, *>)["video_id"] == "q-rr-2-9-111" } })
        // Drawables are compared through their constant state, since each getDrawable call returns
        // a new object.
        assertTrue(play { row(options, 1).findViewById<View>(R.id.radio_btn_layout).background.constantState ==
            page.requireContext().getDrawable(R.drawable.quiz_ans_btn_correct_bg)!!.constantState })
        tap(card(0).findViewById(R.id.btn_next_fg))
        assertEquals(1, panel._viewPager.currentItem)
        // Moving to the next card turns the topic player's autoplay off.
        assertTrue(play { player(page)!!.autoPlayDisabled })
        tap(card(1).findViewById(R.id.btn_back_fg))
        assertEquals(0, panel._viewPager.currentItem)
    }

    @Test
    fun liveClassOpensFromThePageAndItsChatSendsAndReceives() {
        val home = home()
        play(1.0)
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.action_home_to_live_learning)
        var live: LiveLearningFragment? = null
        assertTrue(play {
            live = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .fragments.filterIsInstance<LiveLearningFragment>().firstOrNull()
            live?.view != null
        })
        // A start time one minute ahead opens the class as live, per the is_live extra checked
        // below.
        live!!.callYouTubeWithTime("live-42", System.currentTimeMillis() + 60_000)
        val intent = nextStarted()!!
        assertEquals("live-42", intent.getStringExtra("video_id"))
        assertTrue(intent.getBooleanExtra("is_live", false))

        // The chat needs a signed-in Firebase user; it is cleared at the end so later tests start
        // signed out.
        FirebaseAuth.getInstance().signInForTest("uid-13")
        val player = open(intent) as EmbedYouTubePlayer
        // Comment: the chat panel takes the reactions' place until it is closed.
        tap(player._view.contentBinding.firstImage)
        val input = seen(player._view.headerBinding.titleItem)
        input.setText("Is this on the test?")
        // The send action of the keyboard posts the typed text as a comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        play(1.2)
        // Closes the chat so the reactions are back, then sends one.
        tap(player._view.headerBinding.image)
        tap(player._view.contentBinding.secondImage)
        assertTrue(play { player.comments.size == 2 })
        // The typed comment is followed by the reaction's symbol, in the order sent.
        assertEquals(listOf("Is this on the test?", "\u2665"), player.comments.map { it.getMsg() })
        assertEquals(2, player._view.headerBinding.notificationCountMessage.adapter!!.itemCount)
        FirebaseAuth.getInstance().signInForTest(null)
    }

    @Test
    fun aPushNamingTheLivePageOpensItForTheUsersGradeAndReplaysItsVideo() {
        // A first launch so that the app already runs when the push arrives.
        home()   // the app runs
        Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("screen_name", "page_msvgo_live")
            .putExtra("video_id", "rec-7")).setup()
        val home = nextScreen() as HomeActivity
        var intent: Intent? = null
        // The live page, opened from the push, starts the player for the named video.
        assertTrue(play { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(EmbedYouTubePlayer::class.java.name, intent!!.component!!.className)
        assertEquals("rec-7", intent!!.getStringExtra("video_id"))
        val live = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<LiveLearningFragment>().single()
        val url = shadowOf(live.binding.webView).lastLoadedUrl
        // The live page's web view is loaded for the user's grade, both its id and its name.
        assertTrue(url, url.endsWith("grade_id=9&grade=Grade 9"))
    }

    @Test
    fun aChapterVideoLinkOpensTheChaptersTopicPageAndAQuizLinkItsQuizzes() {
        val home = home()
        play(1.0)
        home.handleDynamicLink(PendingDynamicLinkData(DynamicLinkData(null, "https://app.example/?campaign_name=chapter_page_learning_video" +
            "&boardId=2&GradeId=9&subjectId=sub-sci&chapter_id=ch-2-9-1&bookId=book-sci-2-9", 0, 0, null, null)))
        // Opening is triggered by hand, since other observers of the trigger remain from earlier
        // tests.
        home.openDeepLinkPage()   // as the router's trigger does (screens of earlier tests observe it too)
        assertTrue(play(20.0) {
            home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .primaryNavigationFragment is TopicVideoPageFragment
        })
        // A quiz link after it opens the chapter's resources (its quiz tab), not the topic page again.
        home.handleDynamicLink(PendingDynamicLinkData(DynamicLinkData(null, "https://app.example/?campaign_name=chapter_page_msvgo_quiz" +
            "&boardId=2&GradeId=9&subjectId=sub-sci&chapter_id=ch-2-9-1&bookId=book-sci-2-9", 0, 0, null, null)))
        home.openDeepLinkPage()
        assertTrue(play(20.0) {
            home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .primaryNavigationFragment is ChapterResourceFragment
        })
    }

    @Test
    fun turningThePhoneWhileAVideoPlaysOpensTheLandscapePlayer() {
        signIn(mapOf("board_id" to "2", "board_name" to "ICSE", "grade_id" to "9", "grade_name" to "Grade 9"))
        // Building home from the intent the splash screen started keeps its controller, so the
        // configuration change can be driven below.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, nextStarted()).create().start().postCreate(null).resume()
        val home = controller.get()
        val fragment = player(topicPage(home))!!
        assertTrue(play { fragment.videoPlayer!!.videoPlayStatus })
        controller.configurationChange(Configuration(home.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // The same instance means home handled the rotation itself instead of being recreated, and
        // opened the landscape player in response.
        assertSame(home, controller.get())
        assertEquals(VideoPlayerLandscape::class.java.name, nextStarted()?.component?.className)
    }
}
