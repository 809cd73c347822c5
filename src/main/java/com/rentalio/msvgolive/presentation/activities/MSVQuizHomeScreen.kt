/*
 * Shows the quiz home screen for the game passed in the "game_details" extra: a highest-score
 * line, a message whose leaderboard phrase is a clickable span, and the game name. onCreate builds
 * the view model through a factory, asks it to load the leaderboard and the quiz list, and
 * attaches observers that are given this activity. Clicks go through onClick. One control closes
 * the screen, another starts MSVQuizView with the game and _quizResponse, and a third goes on to
 * the next screen, as Back does. That next screen is chosen by AppFlags.interSchoolEnabled.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ClickableSpanListener
import app.ui.callbacks.QuizHomeObserver
import app.ui.callbacks.QuizScreenObserver
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker
import app.databinding.ProgressBindingBase
import app.model.GameInfo
import app.model.QuizData
import app.prefs.AppFlags
import app.analytics.Typefaces
import app.viewmodel.QuizHomeViewModel
import factory.QuizHomeViewModelFactory

class MSVQuizHomeScreen : BaseActivity(), View.OnClickListener {
	lateinit var _view: ProgressBindingBase
	lateinit var _quizHomeViewModel: QuizHomeViewModel
	/**
	 * Read only when the play control is tapped; being lateinit, it must be assigned by then or
	 * that access throws.
	 */
	lateinit var _quizResponse: QuizData
	/**
	 * The cast is to a non-null type, so a missing "game_details" extra makes onCreate throw here.
	 */
	lateinit var _gameDetails: GameInfo

	companion object {
		const val ZERO = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_view = DataBindingUtil.setContentView(this, R.layout.home_screen_quiz)
		_gameDetails = intent.extras?.getSerializable("game_details") as GameInfo
		
		if (resources.getBoolean(R.bool.is_mobile)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

		// Starting text is a score of "0"; showHighestScore is public, so the line can be redrawn
		// with another value.
		showHighestScore("0")

		val text = resources.getString(R.string.home_screen_msg6)
		val leaderboardText = resources.getString(R.string.leaderboard)
		val leaderboardView = SpannableString(text) // clickable span over the leaderboard text
		// indexOf gives -1 when the leaderboard phrase is not inside the message, and setSpan then
		// throws, so both strings must stay in step in every translation.
		val startIndexOfLink = text.indexOf(leaderboardText)
		leaderboardView.setSpan(ClickableSpanListener(this),
			startIndexOfLink,
			startIndexOfLink + leaderboardText.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		_view.textFour.text = leaderboardView
		// LinkMovementMethod is what routes taps to the ClickableSpan; without it the span draws
		// but never responds.
		_view.textFour.movementMethod = LinkMovementMethod.getInstance()
		_view.textFive.text = _gameDetails.gameName

		_view.progressBar.visibility = View.VISIBLE
		val viewModelFactory = QuizHomeViewModelFactory(this, 1)
		// The provider is tied to this activity's store, so the same view model survives rotation
		// while the load calls below still run on every onCreate.
		_quizHomeViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(QuizHomeViewModel::class.java)
		_quizHomeViewModel.loadLeaderboard()
		_quizHomeViewModel.rank.observe(this, QuizScreenObserver(this))
		_quizHomeViewModel.loadQuizList()
		_quizHomeViewModel.quizList.observe(this, QuizHomeObserver(this))
		_view.textThree.let {
			// The !! makes a null typeface throw here rather than later.
			it.typeface = Typefaces.getTypeface(this,
				resources.getString(R.string.kitaboo_bookshelf_font_file_name))!!
			it.isAllCaps = false
			it.text = "\u221E"
			it.setOnClickListener(this)
		}
		_view.textOne.setOnClickListener(this)
		_view.iconOne?.setOnClickListener(this)
	}

	fun closeScreen() {
		// finish comes first and the slide animation right after, so the animation applies to this
		// exit.
		finish()
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
	}

	fun navigateToNext() {
		if (AppFlags.interSchoolEnabled) {
			Intent(this, MSVInterSchoolChallenge::class.java).run {
				startActivity(this)
			}
		} else {
			Intent(this, MSVQuizListScreen::class.java).run {
				startActivity(this)
			}
		}
		// Runs after the start call in both branches, so this home screen never stays under the
		// next one.
		closeScreen()
	}

	fun showHighestScore(highestScore: String) {
		// The score is wrapped in a font tag and dropped into msg_highest_score, which needs one
		// string placeholder; Html.fromHtml then renders the tag.
		var message = "<font color='" + Color.parseColor("#F9E700") + "'>" + highestScore + "</font>"
		message = String.format(resources.getString(R.string.msg_highest_score), message)
		_view.textTwo.text = Html.fromHtml(message)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only request 101 with RESULT_OK closes this screen; any other result is just passed to
		// the superclass.
		if (resultCode == Activity.RESULT_OK && requestCode == 101) {
			closeScreen()
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onBackPressed() {
		navigateToNext()
	}

	override fun onClick(view: View?) {
		// A null view is ignored, and views are matched by equality, so a layout without iconOne
		// never reaches that branch.
		view?.let { v ->
			when (v) {
				_view.textThree -> closeScreen()
				_view.iconTwo -> {
					AnalyticsTracker.logEvent(AnalyticsTracker.EventName.PLAY_NOW_TAPPED)
					// The response goes in a nested Bundle under "data" and the game under
					// "game_details", so the receiver must unpack both; finish then takes this
					// screen off the back stack.
					Bundle().run {
						putSerializable("response", _quizResponse)
						val intent = Intent(this@MSVQuizHomeScreen, MSVQuizView::class.java).apply {
							putExtra("game_details", _gameDetails)
							putExtra("data", this@run)
						}
						startActivity(intent)
						finish()
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
					}
				}
				_view.iconOne -> navigateToNext()
			}
		}
	}
}
