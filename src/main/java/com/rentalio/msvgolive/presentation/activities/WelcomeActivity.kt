/*
 * Runs a three-page portrait walkthrough whose pager advances itself on a timer and ends by
 * opening SignInActivity. onCreate builds the pager, both tab strips and the first page. showPage
 * restyles the screen for a page index and re-arms the timer through scheduleAutoAdvance, which
 * keeps at most one pending Attribute task on pageHandler. onPause cancels that task and onResume
 * re-arms it from currentPage. A tap on divider calls finishWalkthrough, which cancels the timer
 * before starting sign-in and finishing.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.WelcomePageChangeListener
import app.chapterlist.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.rentalio.msvgolive.R
import app.databinding.MainTabsBinding
import util.Attribute

class WelcomeActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    lateinit var binding: MainTabsBinding
    /**
     * Three identical blank titles, one per page; their count sets how many tabs are added and is
     * also handed to TabPagerAdapter.
     */
    val tabTitles = ArrayList<String>()
    var blankText = " "
    /**
     * Index last passed to showPage; onResume uses it to choose the next page to advance to.
     */
    var currentPage = 0
    /**
     * Stays false until the first onPause, so the first onResume does not re-arm the timer that
     * onCreate already started.
     */
    private var wasPaused = false
    /**
     * Wait before each auto-advance, 8 seconds; every showPage call or resume after a pause
     * restarts the full wait.
     */
    private val delayMillis = 8000L
    /**
     * Replaced on each scheduleAutoAdvance call and null until the first one.
     */
    private var pageHandler: Handler? = null
    private val mainHandler = Handler()

    /**
     * Initialization methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_welcome
        )
        AnalyticsTracker.trackEvent("walkthrough_initiated")
        tabTitles.add(blankText)
        tabTitles.add(blankText)
        tabTitles.add(blankText)

        binding.viewPager.setOnPageChangeListener(WelcomePageChangeListener(this))
        binding.secondTabLayout.addOnTabSelectedListener(this)
        for (i in tabTitles.indices) {
            binding.secondTabLayout.addTab(
                binding.secondTabLayout.newTab().setText(
                    tabTitles[i]
                )
            )
        }
        binding.secondTabLayout.setupWithViewPager(binding.viewPager)
        // With three pages, a limit of 3 keeps every page's fragment alive while swiping.
        binding.viewPager.offscreenPageLimit = 3

        binding.viewPager.adapter = TabPagerAdapter(
            supportFragmentManager, tabTitles, this@WelcomeActivity, blankText, 1
        )
        // Styles page 0 and arms a timer targeting page 1.
        showPage(0)
        binding.divider.setOnClickListener(this)
        setupTabs()
        setStatusBar(R.color.dark_blue)
        binding.subtitleText.text = getString(R.string.text_learn_topics_eng_only)

        // Re-arms the same target; scheduleAutoAdvance cancels the task posted by showPage(0), so
        // only one task stays pending.
        scheduleAutoAdvance(1)
    }

    fun setupTabs() {
        // tabLayout is nullable in the binding, so these safe calls do nothing when the inflated
        // layout lacks that view.
        binding.tabLayout?.addOnTabSelectedListener(this)
        binding.tabLayout?.setupWithViewPager(binding.viewPager)
    }

    private fun setStatusBar(color: Int) {
        window.apply {
            // Clearing fullscreen and enabling system bar backgrounds lets the status and
            // navigation bar colours set below take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark status icons on API 23 and later; this assignment replaces any other
                // systemUiVisibility flags.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            val colorInt = ContextCompat.getColor(this@WelcomeActivity, color)
            statusBarColor = colorInt
            navigationBarColor = colorInt
        }
    }

    private fun scheduleAutoAdvance(nextItem: Int) {
        // Clears whatever the previous handler still holds before replacing it, so repeated calls
        // never stack tasks; showPage(1) followed by showPage(2) leaves only the task built with
        // 3.
        pageHandler?.removeCallbacksAndMessages(null)

        pageHandler = Handler()
        // Attribute gets the target index and this activity and runs once after delayMillis on the
        // thread that created the handler.
        pageHandler?.postDelayed(
            Attribute(
                nextItem,
                this
            ), delayMillis
        )
    }


    private fun finishWalkthrough() {
        AnalyticsTracker.trackEvent("Walkthrough Completed")

        // Cancelled first so a pending auto-advance cannot fire against an activity that is
        // finishing.
        pageHandler?.removeCallbacksAndMessages(null)
        startActivity(Intent(applicationContext, SignInActivity::class.java))
        overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_left
        )
        // Removes the walkthrough from the back stack, so Back from sign-in does not return here.
        finish()
    }

    fun showPage(position: Int) {
        currentPage = position
        // Every call restarts the 8-second timer toward position + 1.
        scheduleAutoAdvance(position + 1)

        // Only 0, 1 and 2 restyle the screen; any other position only updates currentPage and the
        // timer.
        when (position) {

            // Page 0 pairs white text with the blue background, while pages 1 and 2 use black text
            // and the dark-blue logo over lighter yellow and green backgrounds.
            0 -> {
                setStatusBar(R.color.dark_blue)
                binding.closeIcon.setImageResource(R.drawable.ic_msvgo_v2_logo)
                binding.rootLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.blue_splash_bg)
                binding.secondTabLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.blue_splash_bg)
                binding.titleText.text = getString(R.string.text_15000_learning_videos)
                binding.subtitleText.text = getString(R.string.text_learn_topics_eng_only)
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.white))
            }

            1 -> {
                setStatusBar(R.color.yellow_color)
                binding.closeIcon.setImageResource(R.drawable.ic_msvgo_dark_blue_logo)
                binding.rootLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.yellow_splash_bg)
                binding.secondTabLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.yellow_splash_bg)
                binding.titleText.text = getString(R.string.text_every_textbook)
                binding.subtitleText.text = getString(R.string.text_solve_doubt)
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.black))
            }

            2 -> {
                setStatusBar(R.color.first_welcome_screen_bg)
                binding.closeIcon.setImageResource(R.drawable.ic_msvgo_dark_blue_logo)
                binding.rootLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.green_splash_bg)
                binding.secondTabLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.green_splash_bg)
                binding.titleText.text = getString(R.string.text_practice_more)
                binding.subtitleText.text = getString(R.string.text_revise_rapidly)
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }
    }

    /**
     * Click listeners methods
     */

    override fun onClick(v: View?) {
        when (v) {
            // Only the divider view is handled; clicks from any other view are ignored.
            binding.divider -> {
                AnalyticsTracker.sendEvent("walkthrough_letsgo", LinkedHashMap())
                finishWalkthrough()
            }
        }
    }

    /**
     * Auto advance methods
     */

    override fun onPause() {
        super.onPause()
        wasPaused = true
        // Stops the countdown while the activity is hidden so the pager does not advance off
        // screen.
        pageHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            // Restarts a full 8-second wait: paused on page 1, the new task targets 2.
            scheduleAutoAdvance(currentPage + 1)
        }
    }

    /**
     * Tab callback methods
     */

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager in step with a tab tapped on either strip, since both strips register
        // this listener.
        binding.viewPager?.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
