/*
 * Hosts a WebView that loads a revision-question page and lets that page's JavaScript drive the
 * app through this fragment, registered as the "Android" object. The page URL is built once from
 * chapter, book or curriculum, topic, board, grade and timestamp values read from AppState and
 * AppState2. Bridge calls report connectivity to the parent ChapterResourceFragment, open a
 * premium popup or upgrade flow through the NavigationListener, and share an image downloaded with
 * Glide. Back key events arrive over EventBus only between onCreateView and onDestroyView. The
 * host context must be a NavigationListener and the parent a ChapterResourceFragment, since both
 * are cast without checks.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.analytics.AnalyticsTracker
import app.analytics.KeyEvent2
import app.databinding.WebContentBinding
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import app.ui.callbacks.DispatchCallback
import app.videoplayer.PremiumPopupDialog
import types.ContentType
import pages.PageType
import app.listeners.BoardRequest as ChapterTestCallbacks
import app.navigation.NavigationListener
import java.io.File
import java.io.FileOutputStream

class ChapterTestFragment2 : BaseFragment(), ChapterTestCallbacks {
    /**
     * Cleared both when the view is destroyed and through clearViewCache.
     */
    private val views: MutableMap<Int, View> = LinkedHashMap()
    lateinit var binding: WebContentBinding
    /**
     * Set in onAttach by casting the host context, so a host that is not a NavigationListener
     * throws ClassCastException there.
     */
    private lateinit var listener: NavigationListener

    /**
     * Built lazily, so the state values at first access are fixed for this instance; a null
     * userInfo puts the text "null" into the query, e.g. "&board_id=null".
     */
    private val bookUrl by lazy {
        "https://s2s.example/revision_questions?chapter_id=" + AppState.chapterId +
                "&book_id=" + AppState.bookId +
                "&topic=" + AppState.topic +
                "&board_id=" + AppState2.userInfo?.boardId +
                "&grade_id=" + AppState2.userInfo?.gradeId +
                "&t=" + AppState2.timestamp
    }
    /**
     * Same query as bookUrl but with curriculum_id in place of book_id; onViewCreated picks one by
     * AppState.useNewUrl.
     */
    private val curriculumUrl by lazy {
        "https://s2s.example/revision_questions?chapter_id=" + AppState.chapterId +
                "&curriculum_id=" + AppState.curriculumId +
                "&topic=" + AppState.topic +
                "&board_id=" + AppState2.userInfo?.boardId +
                "&grade_id=" + AppState2.userInfo?.gradeId +
                "&t=" + AppState2.timestamp
    }
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; only the
     * text-only share fallback launches it, and the result goes to DispatchCallback.
     */
    private val shareLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchCallback(this)
        )

    /**
     * Keeps repeated page calls to upgradePremiumPopup from stacking dialogs; every dialog
     * callback below resets it.
     */
    private var premiumPopupShown: Boolean = false
    override fun onAttach(context: Context) {
        listener = context as NavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Registering here and unregistering in onDestroyView means onKeyEvent only runs while
        // binding holds a live view.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chapter_tests, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        views.clear()
    }

    @Subscribe
    fun onKeyEvent(keyEvent: KeyEvent2) {
        // Every tab's page is alive at once; only the one shown takes the key.
        if (!isResumed) return
        // With WebView history the page steps back; otherwise, or for any other key, the activity
        // handles it as a back press.
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack())  // Check for the back key
            binding.webView.goBack()
        else
            activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Connectivity is probed here, but the result is not used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } else {
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting
        }
        AnalyticsTracker.trackEvent("Test series visited")
        AppFlags.currentContentType = ContentType.TESTS
        try {
            binding.webView.apply {
                // Remote debugging of the page is on only when the app is built debuggable.
                WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Only methods marked @JavascriptInterface are callable from the page under the
                // name "Android".
                addJavascriptInterface(this@ChapterTestFragment2, "Android")
                settings.loadWithOverviewMode = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = false
                settings.pluginState = WebSettings.PluginState.ON
                settings.javaScriptCanOpenWindowsAutomatically
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // Together with clearCache(true) below, every load is fetched from the network
                // rather than a stored copy.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)
                settings.allowFileAccess = false
                settings.allowContentAccess = true
                settings.setAppCacheEnabled(false)
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.pluginState = WebSettings.PluginState.ON
                settings.setAllowFileAccessFromFileURLs(false)
                settings.setAllowUniversalAccessFromFileURLs(false)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isScrollbarFadingEnabled = false
                clearCache(true)
                // Clearing history before the first load keeps canGoBack false until the page
                // navigates within itself.
                clearHistory()
                this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (e: Exception) {
        }

        // Set before loadUrl so the client handles the first navigation too.
        binding.webView.webViewClient = ReaderWebViewClient(this)
        if (AppState.useNewUrl) {
            loadUrl(bookUrl)
        } else {
            loadUrl(curriculumUrl)
        }
        listener.navigateTo(PageType.CHAPTER_TEST)
        // Hides the parent's floating action button while this tab's page is shown.
        val parent = parentFragment as ChapterResourceFragment
        parent.binding
            .fab.visibility = View.GONE
    }

    @JavascriptInterface
    fun isInternet(isConnect: Boolean) {
        // Called from page script on the WebView's JavaScript bridge thread, not the main thread;
        // true reloads the parent's current tab, false hides its loader.
        if (isConnect) (parentFragment as ChapterResourceFragment).reloadCurrentTab() else (parentFragment as ChapterResourceFragment).hideLoader()
    }

    /**
     * Empty, but still callable from the page.
     */
    @JavascriptInterface
    fun shouldCallActivityOnBackPressed(back: Boolean) {
    }

    @JavascriptInterface
    fun hideBottomNavigation() {
        // Calls showLoadingOnUi on the parent; showBottomNavigation below calls
        // showLoadingForFragment instead.
        val parent = parentFragment as ChapterResourceFragment
        parent.showLoadingOnUi()
    }

    @JavascriptInterface
    fun showBottomNavigation() {
        val parent = parentFragment as ChapterResourceFragment
        parent.showLoadingForFragment()
    }

    override fun onPremiumPopupCancelled() {
        premiumPopupShown = false
    }
    override fun onPremiumPopupDismissed() {
        premiumPopupShown = false
    }
    /**
     * Only this callback goes on to request an upgrade; cancel and dismiss just reset the flag.
     */
    override fun onPremiumUpgradeClicked() {
        premiumPopupShown = false
        listener.onUpgradeRequested()
    }
    /**
     * These short callback names delegate to the methods above, so both sets of dialog callbacks
     * behave the same.
     */
    override fun onDismissClick() = onPremiumPopupCancelled()
    override fun onDialogDismissed() = onPremiumPopupDismissed()
    override fun onUpgradeClick() = onPremiumUpgradeClicked()

    @JavascriptInterface
    fun upgradePremium() {
        // The label is "Expired" when isPremiumActive returns true and "Active" otherwise; it is
        // sent with the page name as event properties.
        val userType = if (AppHelper.instance.isPremiumActive()) "Expired" else "Active"
        val properties: MutableMap<String, Any> = LinkedHashMap()
        properties["Page"] = "Chapter Test Page"
        properties["Type Of User"] = userType
        AnalyticsTracker.trackEventWithProperties("Upgrade Clicked to Premium Clicked", properties)
        listener.onUpgradeRequested()
    }

    @JavascriptInterface
    fun upgradePremiumPopup() {
        if (!premiumPopupShown) {
            premiumPopupShown = true
            // Passing this fragment as the dialog's callbacks is what lets cancel, dismiss or
            // upgrade reset premiumPopupShown.
            PremiumPopupDialog(this, "Chapter Test Page").show(
                childFragmentManager,
                "PremiumDialog"
            )
        }
    }

    @JavascriptInterface
    fun invokeBackPress() {
        // Posted to the UI thread because bridge calls arrive on a background thread.
        activity?.let { act -> act.runOnUiThread { act.onBackPressed() } }
    }

    @JavascriptInterface
    fun openSharePopup(url: String, textToShare: String, id: String) {
        try {
            val host = context as HomeActivity
            host.onAssetShared(id, "revision_question")
            Glide.with(this).asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        try {
                            // Every share writes to the same cache/images/imageRevision.png,
                            // replacing the previous image.
                            val cachePath = File(requireContext().cacheDir, "images")
                            cachePath.mkdirs()
                            val stream = FileOutputStream(
                                File(
                                    cachePath,
                                    "imageRevision.png"
                                )
                            ) // overwrites this image every time
                            // PNG is lossless, so the quality value 100 has no effect.
                            resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            stream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            val cachePath =
                                File(requireActivity().cacheDir, "images")
                            val newFile = File(cachePath, "imageRevision.png")
                            // The authority must match a FileProvider declared for the package
                            // with a path covering cache/images, or getUriForFile throws and the
                            // catch below ends the share.
                            val contentUri = FileProvider.getUriForFile(
                                requireActivity(),
                                requireActivity().packageName + ".provider",
                                newFile
                            )
                            if (newFile.exists()) {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.type = "*/*"
                                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
                                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                                startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        "Select App to Share Text and Image"
                                    )
                                )
                            } else {
                                // When the image file is missing, only the image url is shared as
                                // text, with the app name string as subject.
                                val sendIntent = Intent(Intent.ACTION_SEND)
                                sendIntent.type = "text/html"
                                sendIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    resources.getString(R.string.msvgo)
                                )
                                sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                                // Launched through shareLauncher, so the chooser's result reaches
                                // DispatchCallback.
                                shareLauncher.launch(
                                    Intent.createChooser(
                                        sendIntent,
                                        resources.getString(R.string.share_via_text)
                                    )
                                )
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }
                })
        } catch (_: Exception) {
        }
    }

    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * Implements ChapterTestCallbacks by emptying the views map.
     */
    override fun clearViewCache() {
        views.clear()
    }
}
