/*
 * Hosts the quiz list as tabs over a ViewPager. onCreate reads an optional "url" extra, colours
 * the system bars, builds one tab per entry in tabTitles (one title here), and hands tabTitles and
 * url to TabPagerAdapter. Selecting a tab moves the pager and restyles the tab labels. Back, the
 * first icon and results 467 or 642 with RESULT_OK all open MSVInterSchoolChallenge and finish.
 * The second icon also sets AppFlags.interSchoolEnabled, which MSVQuizHomeScreen reads to pick its
 * next screen.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.TabPageChangeListener
import app.chapterlist.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker
import app.databinding.AbstractTabBinding
import androidx.core.content.res.ResourcesCompat
import app.prefs.AppFlags
import app.analytics.DepthPageTransformer

class MSVQuizListScreen : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {
	lateinit var _view: AbstractTabBinding
	var tabTitles: ArrayList<String> = arrayListOf()
	/**
	 * Stays empty unless the launching intent carries a "url" string; it is passed unchanged to
	 * the pager adapter.
	 */
	var url = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		intent?.extras?.getString("url")?.run { url = this }
		window.run {// changing the status bar color
			// This flag must be set for the status and navigation bar colours below to take
			// effect.
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			statusBarColor = Color.parseColor("#0B003A")
			navigationBarColor = Color.parseColor("#820C66") //changing bottom navigation bar color
		}
		if (resources.getBoolean(R.bool.is_mobile)) {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}
		_view = DataBindingUtil.setContentView(this, R.layout.screen_quiz_list)
		// Titles are added before the tabs are built, since the loop below walks this list.
		tabTitles.add(resources.getString(R.string.home_title))
		_view.run {
			viewPager.run {
				setPageTransformer(true, DepthPageTransformer())
				setOnPageChangeListener(TabPageChangeListener(this@MSVQuizListScreen))
			}
			tabLayout.run {
				addOnTabSelectedListener(this@MSVQuizListScreen)
				tabTitles.forEachIndexed { _, name ->
					newTab().run {
						text = name
						// The second argument selects a tab only when tabCount is 0, so only the
						// first title starts selected.
						addTab(this, tabCount == 0)
					}
				}
			}
			_view.tabLayout.setupWithViewPager(_view.viewPager)
			// Keeps up to three pages on each side of the current one alive.
			_view.viewPager.offscreenPageLimit = 3
			_view.viewPager.adapter =
				TabPagerAdapter(supportFragmentManager, tabTitles, this@MSVQuizListScreen, url, 0)
			firstIcon.setOnClickListener(this@MSVQuizListScreen)
			secondIcon.setOnClickListener(this@MSVQuizListScreen)
		}
	}

	override fun onTabReselected(tab: TabLayout.Tab) {}

	override fun onTabSelected(selectedTab: TabLayout.Tab) {
		// Every tab is restyled, not only the selected one: the loop takes the TabLayout's first
		// child as the tab strip and each tab view's second child as its label, and the casts
		// throw if that layout differs.
		_view.viewPager.currentItem = selectedTab.position
		//Way to set typeface
		for (i in tabTitles.indices) {
			val tab: TabLayout.Tab? = _view.tabLayout.getTabAt(i)
			if (tab != null) {
				val tabLayoutViews: ViewGroup =
					_view.tabLayout.getChildAt(0) as ViewGroup
				val tabTxt: View = tabLayoutViews.getChildAt(tab.position)
				(tabTxt as LinearLayout).getChildAt(1).let { textView ->
					(textView as TextView).typeface = ResourcesCompat.getFont(this, R.font.bold)
					textView.isAllCaps = false //Setting tab text to not capital
				}
			}
		}
	}

	override fun onTabUnselected(unselectedTab: TabLayout.Tab) {}
	override fun onBackPressed() = openInterSchoolChallenge()
	fun openInterSchoolChallenge() {
		Intent(this, MSVInterSchoolChallenge::class.java).run {
			startActivity(this)
			// The challenge screen is started before finish, so it takes this screen's place with
			// a slide-back animation.
			finish()
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
		}
	}

	override fun onClick(view: View?) {
		when (view) {
			_view.firstIcon -> openInterSchoolChallenge()
			_view.secondIcon -> {
				AnalyticsTracker.logEvent(AnalyticsTracker.EventName.EVENT_IS_BTN_CLICK)
				// Set before starting the challenge screen, so later calls to
				// MSVQuizHomeScreen.navigateToNext go there instead of this list.
				AppFlags.interSchoolEnabled = true
				Intent(this, MSVInterSchoolChallenge::class.java).run {
					startActivity(this)
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
					finish()
				}
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Either request code with RESULT_OK leads to the challenge screen; everything else only
		// reaches the superclass.
		if (resultCode == Activity.RESULT_OK && (requestCode == 467
					|| requestCode == 642)
		) {
			openInterSchoolChallenge()
		}
		super.onActivityResult(requestCode, resultCode, data)
	}
}
