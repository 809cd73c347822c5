/*
 * Shows a leaderboard page in a WebView, loading the URL from the "path" extra, or an empty string
 * when it is absent. onCreate rewrites the parenthesised platform part of the user agent, loads
 * the page, applies WebView settings, exposes this activity to page script as "Android", and
 * finally sets LeaderboardWebViewClient. Page script can close the screen through the
 * @JavascriptInterface methods, and closeButtonTapped also returns RESULT_OK. Views are looked up
 * through a small id cache.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui.callbacks.LeaderboardWebViewClient
import com.rentalio.msvgolive.R

class MathQuizLeaderboard : Activity() {
	var path = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.path = intent?.extras?.getString("path") ?: ""
		setContentView(R.layout.leaderboard_math_quiz)

		// findViewCached returns View?, so a layout without R.id.web makes this non-null cast
		// throw.
		val mWebView = findViewCached(R.id.web) as WebView
		//this will get the user agent first from the webview and then it will  change the os info such as Android version, OS info i.e Linux x86_64
		val userAgent = try {
			// Cuts out the text from the first "(" through the first ")" and replaces it; for
			// "Mozilla/5.0 (Linux; Android 10) Foo" the result is "Mozilla/5.0 (X11; Linux x86_64)
			// Foo". A missing bracket gives a bad range, substring throws, and the catch keeps the
			// original agent.
			val currentUserAgentString =
				mWebView.settings.userAgentString.substring(mWebView.settings.userAgentString.indexOf(
					"(", 0), mWebView.settings.userAgentString.indexOf(")", 0) + 1)
			mWebView.settings.userAgentString.replace(currentUserAgentString,
				"(X11; Linux x86_64)")
		} catch (e: Exception) {
			e.printStackTrace()
			mWebView.settings.userAgentString
		}
		mWebView.settings.userAgentString = userAgent
		mWebView.settings.useWideViewPort = true
		mWebView.settings.loadWithOverviewMode = true
		mWebView.reload()
		(findViewCached(R.id.web) as WebView).loadUrl(path)
		// changing the status bar color
		window.run {
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			statusBarColor = Color.parseColor("#2A0754")
			navigationBarColor = Color.parseColor("#2A0754")
		}
		if (resources.getBoolean(R.bool.is_mobile)) {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}
		try {
			(findViewCached(R.id.web) as WebView).let { w ->
				WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
				// Page script sees only the methods marked @JavascriptInterface, through the
				// object named "Android".
				w.addJavascriptInterface(this, "Android")
				w.let {
					it.settings.let { webSettings ->
						//set java script true
						webSettings.javaScriptEnabled = true
						webSettings.loadWithOverviewMode = true
						//make the webview focusable
						it.isFocusable = true
						it.isFocusableInTouchMode = true
						//setAllowFileAccess to true
						webSettings.allowFileAccessFromFileURLs = true
						webSettings.allowUniversalAccessFromFileURLs = true
						webSettings.allowContentAccess = true
						webSettings.allowFileAccess = true
						webSettings.setPluginState(WebSettings.PluginState.ON)
						webSettings.javaScriptCanOpenWindowsAutomatically
						webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
						webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
						webSettings.loadsImagesAutomatically = true
						// Enable Local Storage
						webSettings.domStorageEnabled = true
						webSettings.databaseEnabled = true
						//Disable App Cache
						webSettings.setAppCacheEnabled(false)
						w.clearCache(true)
						w.clearHistory()
						//Hide Vertical Scrollbar
						w.isVerticalScrollBarEnabled = false
						//Hide Horizontal Scrollbar
						w.isHorizontalScrollBarEnabled = false
						//Enable WebView's html meta tags
						webSettings.useWideViewPort = true
						w.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
						w.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
						w.isScrollbarFadingEnabled = true
						// Set initial scale to 1
						w.setInitialScale(1)
						webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
						webSettings.setPluginState(WebSettings.PluginState.ON)
						webSettings.allowFileAccess = true
						webSettings.allowContentAccess = true
						webSettings.allowFileAccessFromFileURLs = true
						webSettings.allowUniversalAccessFromFileURLs = true
						// Disabling zoom in/out in webview
						webSettings.setSupportZoom(false)
					}
					w.setBackgroundColor(0)
					w.setLayerType(View.LAYER_TYPE_HARDWARE, null)
				}
			}
		} catch (e: Exception) {
		}
		(findViewCached(R.id.web) as WebView).webViewClient = LeaderboardWebViewClient(this)
	}

	fun closeScreen() {
		finish()
		// finish comes first so the slide-back animation applies to this exit.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
	}

	@JavascriptInterface
	fun closeButtonTapped() {
		// RESULT_OK is set before finishing, so the caller sees this close as a success; the back
		// methods leave the default cancelled result.
		setResult(Activity.RESULT_OK)
		closeScreen()
	}

	@JavascriptInterface
	fun shareClicked() {
	}

	@JavascriptInterface
	fun backButtonTapped() {
		closeScreen()
	}

	@JavascriptInterface
	fun backButtoncliked() {
		closeScreen()
	}

	override fun onBackPressed() = closeScreen()
	/**
	 * Maps view ids to views already found, for as long as this activity lives.
	 */
	private val viewCache = mutableMapOf<Int, View>()
	fun findViewCached(id: Int): View? {
		var view = viewCache[id]
		if (view == null) {
			view = findViewById(id)
			// Only non-null lookups are stored, so a missing id is searched for again on every
			// call.
			if (view != null) viewCache[id] = view
		}
		return view
	}
}
