/*
 * Runnable that performs one action on a FragmentHome, chosen by the integer given at
 * construction, so one class serves several posted tasks. Codes 0 to 6 range from recalculating
 * free trial use and showing views to advancing the banner pager. Code 6 reapplies the user's
 * language before reloading home data. Any other code refreshes board or grade and the grade
 * texts.
 */
package app.fragments

import android.view.View
import android.webkit.WebView
import app.prefs.AppState2
import app.prefs.PrefsHolder
import app.videoplayer.NoInternetDialog
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import java.util.Locale

class FragmentHomeRunnable(private val owner: FragmentHome, private val action: Int) : Runnable {

    override fun run() {

        when (action) {
            0 -> {
                owner.calculateFreeTrialUsed()
            }
            1 -> {
                // A null context leaves loadingDialog null.
                owner.loadingDialog = owner.context?.let { NoInternetDialog(it, 0) }
            }
            2 -> {
                owner.onBoardOrGradeChanged()
            }
            3 -> {
                owner.binding.layoutSecondary.visibility = View.VISIBLE
            }
            4 -> {
                // With bannerCount 3, pageLimit is 2: item 1 moves to 2, and item 2 wraps back to
                // 0.
                val pageLimit = owner.bannerCount - 1
                if (pageLimit > owner.binding.viewPager.currentItem) {
                    val current = owner.binding.viewPager.currentItem + 1
                    owner.binding.viewPager.currentItem = current
                } else {
                    owner.binding.viewPager.currentItem = 0
                }
            }
            5 -> {
                (owner.context as HomeActivity).handleHomeRequest()
            }
            6 -> {
                val activity = owner.requireActivity()
                val currentLanguage = AppState2.userInfo?.tagSeven

                try {
                    val webView = WebView(FacebookSdk.getApplicationContext())
                    webView.destroy()

                    // A null or empty tagSeven is replaced by the device's default language, which
                    // is also stored back into userInfo.
                    val language = if (currentLanguage.isNullOrEmpty()) {
                        val lang = Locale.getDefault().language
                        AppState2.userInfo?.tagSeven = lang
                        lang
                    } else {
                        currentLanguage
                    }

                    // The default Locale and the activity's resource configuration are both
                    // updated, so later lookups use this language.
                    val locale = Locale(language)
                    Locale.setDefault(locale)
                    val resources = activity.resources
                    val configuration = resources.configuration
                    configuration.setLocale(locale)
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                } catch (e: Exception) {
                }

                // Reached even if the locale block threw, since that exception is swallowed; the
                // cache is cleared before home data is requested again.
                PrefsHolder.cachedHomeData = null
                owner.getHomePageDataFromService("")
                owner.setGradeTexts()
            }
            else -> {
                owner.onBoardOrGradeChanged()
                owner.setGradeTexts()
            }
        }
    }
}
