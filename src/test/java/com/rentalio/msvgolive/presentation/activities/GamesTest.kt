/*
 * Drives the quiz games end to end under Robolectric against the test's backend server. A player
 * is signed in through SplashActivity, the game list is opened, a game's play button is tapped,
 * and the resulting screens are played and checked. Timers fire only as the helpers move the main
 * looper's clock with advance, and conditions are polled with the inherited stepUntil, whose
 * result every wait asserts true. List rows are built by calling the adapter directly rather than
 * relying on layout. After play, the tests read back what the server received through requests()
 * and bodies() and check the review screens.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.GameViewHolder
import app.fragments.QuizListHomeScreen
import app.model.GameInfo
import app.model.QuestionAttempt
import app.prefs.AppFlags
import app.videoplayer.MoreMenuPopup
import com.rentalio.msvgolive.R
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.JobTest
import java.time.Duration

/** The quiz games, from home's More → Math IQ, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GamesTest : JobTest() {

    /** The device creates the manifest's providers; Robolectric leaves Picasso's to the test. */
    @Before
    fun installPicasso() {
        // The authority is the app's package name followed by the library's suffix, the name the
        // manifest entry would carry.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.rentalio.msvgolive.com.squareup.picasso")
    }

    /** Signs a player of a school in through the launcher; returns home. */
    private fun signIn(): Activity {
        // The returned value is the user's refresh token. The school, city and names given here
        // are what the challenge ranking test later expects in its school row, as "Hill School", "
        // - Pune" and "Ravi Kumar".
        val token = server.addUser(mapOf("mobile" to "9000000150", "first_name" to "Ravi", "last_name" to "Kumar",
            "board_id" to "1", "board_name" to "CBSE", "grade_id" to "8", "grade_name" to "Grade 8",
            "school_name" to "Hill School", "city" to "Pune", "user_settings" to listOf(mapOf("key" to "city", "value" to "Pune"))))
        // commit writes synchronously, so the token is in the "user" preferences before the
        // launcher below is built.
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        AppFlags.isInterChallengeActive = false   // the app's flags outlive a test
        // setup takes the launcher through create, start and resume; whatever screen it opens next
        // is handed back by nextScreen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextScreen()
    }

    /** Moves the main looper's clock on (the timers and delayed steps of the games). */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Opens a screen drawn on the device (a pager makes its pages only then). */
    private fun show(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { advance(100) }

    /** The row the list's adapter makes for a position, as the user sees it. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Builds a fresh holder of the position's view type and binds it directly, so a row exists
        // even when the list has laid none out; the holder is never attached to the list.
        val adapter = list.adapter!!
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }

    /** Opens the game list and taps the play button of a game; returns the game's screen. */
    private fun openGame(gameId: String, list: Activity = show(Intent(app, MSVQuizListScreen::class.java))): Activity {
        // single fails unless exactly one game-list page fragment is present.
        val page = (list as MSVQuizListScreen).supportFragmentManager.fragments.filterIsInstance<QuizListHomeScreen>().single()
        // The carousel is read only after both the page's view and the carousel's adapter exist.
        assertTrue(stepUntil { page.view != null && page._view.carouselRecyclerView.adapter != null })
        val rv = page._view.carouselRecyclerView
        // Adapter positions are assumed to line up with gameDetailsList; first throws if no game
        // carries the id, such as "algebra" or "ipl".
        val position = (0 until rv.adapter!!.itemCount).first { page.gameDetailsList[it].gameId == gameId }
        (row(rv, position) as GameViewHolder).playButton.performClick()
        return nextScreen()
    }

    /** Waits for the math quiz's next question, lets the options come back and the clock tick; returns it. */
    private fun nextQuestion(player: MathQuizPlayer, previous: QuestionAttempt?): QuestionAttempt {
        // questionObj can throw before the first question is assigned, so it is read inside
        // runCatching; identity, not equality, separates the new question from the previous one.
        assertTrue(stepUntil { runCatching { player.questionObj }.getOrNull().let { it != null && it !== previous } })
        advance(2_000)
        return player.questionObj
    }

    /** Taps the option holding the right answer, or else a wrong one, and waits while the next one is asked for. */
    private fun answer(player: MathQuizPlayer, q: QuestionAttempt, right: Boolean) {
        // The four option labels are searched in order. With right true, the first whose text
        // equals the correct answer is tapped; with right false, the first that differs, so a
        // correct answer of 12 picks the first label not reading "12".
        tap(with(player.binding) { listOf(badgePlatinumLbl, badgeSilverLbl, label, txtAverageScore) }
            .first { (text(it) == q.correctAnswer.toString()) == right })
        advance(2_100)
    }

    @Test
    fun mathIqOpensTheChallengeWhoseGamesIconListsTheStandInsGames() {
        val home = signIn() as HomeActivity
        val more = MoreMenuPopup(home, home)
        // Row 1 of the more menu is the one this test expects to open the inter-school challenge.
        row(more.contentView.findViewById(R.id.recyclerViewMoreMenu), 1).itemView.performClick()
        val challenge = nextScreen() as MSVInterSchoolChallenge
        // The icon is tapped only once it has turned visible.
        assertTrue(stepUntil { challenge.binding.iconView.visibility == View.VISIBLE })
        tap(challenge.binding.iconView)

        // The list opened by the icon is shown from its intent and passed to openGame, so the game
        // is picked from that same list rather than from a new one.
        val list = show(nextStarted()!!) as MSVQuizListScreen
        val start = openGame("prealgebra", list) as MathQuizStartScreen
        // The trailing space is part of the text the start screen shows.
        assertEquals("Math in 90 sec ", text(start.binding.detailText))
        val page = list.supportFragmentManager.fragments.filterIsInstance<QuizListHomeScreen>().single()
        // The first entry is dropped; the remaining three names must come in this order.
        assertEquals(listOf("Super Over", "Math in 90 sec", "Algebra in 120 sec"), page.gameDetailsList.drop(1).map { it.gameName })
        assertTrue(stepUntil { server.requests().contains("GET /game-info") })
    }

    @Test
    fun cricketQuizPlayedToTheEndPostsAnAcceptedScoreAndShowsItsAnalysis() {
        signIn()
        val home = openGame("ipl") as MSVQuizHomeScreen
        assertTrue(stepUntil { home._view.progressBar.visibility == View.GONE })
        // A fresh server holds no scores, hence a top score of 0.
        assertEquals("Top score on the leaderboard: 0", home._view.textTwo.text.toString())
        home._view.iconTwo.performClick()
        val quiz = nextScreen() as MSVQuizView
        val answers = with(quiz.viewBinder) { listOf(firstImageButton, firstButton, factsButton, feedbackButton) }
        // Six balls, each answered after five seconds: five right answers at 6 runs each make 30,
        // which both the score path and the review must show.
        for (ball in 0 until 6) {
            advance(5_000)   // five seconds to answer: 6 runs a ball
            val right = quiz.quizResponse.questions!![ball].correctAnswer
            // The last ball is answered wrong.
            answers.first { (it.text.toString() == right) == (ball < 5) }.performClick()
            // Gives the quiz time to move to the next ball before it is answered.
            advance(2_400)
        }
        // The review intent is taken now; its activity is only shown after the score is checked.
        val reviewed = nextStarted()!!
        assertTrue(stepUntil { server.requests().any { it.endsWith("/ipl-score") } })
        // single also proves the score was posted exactly once.
        val post = server.requests().single { it.endsWith("/ipl-score") }
        // The score, 30, travels as a path segment.
        assertTrue(post.contains("/30/"))
        assertTrue(stepUntil { server.bodies(post).size == 1 })   // kept only when the hash checked out
        val review = show(reviewed) as QuizReviewScreen
        // The review shows the same 30 as its headline number, and with no earlier score on the
        // server it is announced as a new highest.
        assertEquals("30", review.viewBinding.rankText.text.toString())
        assertTrue(stepUntil { review.viewBinding.coinsText.text.isNotEmpty() })
        assertEquals("New highest score!", review.viewBinding.levelText.text.toString())
        assertTrue(review.viewBinding.titleText.text.toString().contains("30"))
        review.viewBinding.streakText.performClick()
        // The share button starts a chooser; the intent it wraps carries the image as a content
        // URI under the app's provider authority.
        val shared = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.rentalio.msvgolive.provider/"))
        // Replay is tried first with no connection, then again online, where it starts a new
        // MSVQuizView.
        setOnline(false)
        tap(review.viewBinding.backImage)   // replay: no quiz comes while offline
        setOnline(true)
        tap(review.viewBinding.backImage)
        assertEquals(MSVQuizView::class.java.name, nextStarted()!!.component!!.className)
        // Nothing further is started after the replay.
        assertNull(nextStarted(2.0))
    }

    @Test
    fun mathQuizAnsweredRightAndWrongIsScoredAndReviewed() {
        signIn()
        // The math quiz is chosen by its game id "algebra".
        val start = openGame("algebra") as MathQuizStartScreen
        tap(start.binding.actionButton)
        val player = nextScreen() as MathQuizPlayer
        // The score label starts at 0 before any answer.
        assertEquals("0", text(player.binding.txtQuizTaken))
        var points = 0
        var q: QuestionAttempt? = null
        // One right answer, then one wrong; each adds the question's own points, so with
        // correctPoints 10 and incorrectPoints -5 the expected total would be 5.
        for (right in listOf(true, false)) {
            q = nextQuestion(player, q)
            answer(player, q, right)
            points += if (right) q.correctPoints else q.incorrectPoints
        }
        assertEquals(points.toString(), text(player.binding.txtQuizTaken))
        // The third question is awaited and then left unanswered while the time runs out.
        nextQuestion(player, q)
        advance(130_000)   // the game's time runs out
        val review = nextScreen() as MathQuizReviewScreen
        // The score goes out in the path, so the sum computed above must end a POST path under the
        // algebra game.
        assertTrue(server.requests().any { it.startsWith("POST /msv/liga/algebra/") && it.endsWith("/score/$points") })
        // single fails unless exactly one score request was made and it carried exactly one body.
        val body = server.bodies(server.requests().single { it.contains("/score/") }).single() as Map<*, *>
        assertEquals("1.0", body["app_version"])
        // The review shows the points at once, and the highest score once it has been fetched.
        assertTrue(texts(review).contains(points.toString()))
        assertTrue(stepUntil { texts(review).contains("Highest score: $points") })
        assertEquals(View.GONE, review.findViewById<View>(R.id.high_score_miq_container).visibility)   // the challenge's alone
        tap(review.findViewById(R.id.text_leaderboard))
        val board = nextStarted()!!
        assertEquals(MathQuizLeaderboard::class.java.name, board.component!!.className)
        // The leaderboard page is built on the server's base URL, with the game id and the user's
        // id in the query.
        assertTrue(board.getStringExtra("path")!!.startsWith(server.baseUrl() + "web/leaderboard?page=result&gameId=algebra&userId="))
    }

    @Test
    fun challengeRanksThePostedSchoolsAndPlayStartsTheChallengeQuiz() {
        signIn()
        // The challenge screen is opened directly rather than from the menu.
        val challenge = open(Intent(app, MSVInterSchoolChallenge::class.java)) as MSVInterSchoolChallenge
        // Play is tapped only once the challenge's game details have loaded.
        assertTrue(stepUntil { challenge.gameDetails != null })
        tap(challenge.binding.searchHintText)   // Play
        val start = nextScreen() as MathQuizStartScreen
        // The start screen receives the challenge's game, prealgebra, as a serializable extra.
        assertEquals("prealgebra", (start.intent.getSerializableExtra("game_details") as GameInfo).gameId)
        tap(start.binding.actionButton)
        val player = nextScreen() as MathQuizPlayer
        val q = nextQuestion(player, null)
        answer(player, q, true)
        nextQuestion(player, q)
        // One right answer, then the next question is left to time out.
        advance(100_000)
        val review = nextScreen() as MathQuizReviewScreen
        // The challenge's score is saved through its own endpoint.
        assertTrue(stepUntil { server.bodies("POST /save-score-live").isNotEmpty() })
        tap(review.findViewById(R.id.tv_interschool_leaderboard_review))
        assertTrue(AppFlags.collapseAppBar)   // the challenge opens on its leaderboard

        val again = nextScreen() as MSVInterSchoolChallenge
        // The flag is cleared again once the reopened challenge has read it.
        assertTrue(stepUntil { !AppFlags.collapseAppBar })
        // Only this player's school has posted, so exactly one row appears.
        assertTrue(stepUntil { again.binding.recyclerView.childCount == 1 })
        val school = seen(again.binding.recyclerView.getChildAt(0))
        // The row shows the school, the city after its dash, the player's full name and the points
        // of the one right answer.
        assertTrue(texts(school).containsAll(listOf("Hill School", " - Pune", "Ravi Kumar", q.correctPoints.toString())))
        // With a single posting, the chip must read 1.
        assertEquals("1", again.binding.chipText.text.toString())
    }
}
