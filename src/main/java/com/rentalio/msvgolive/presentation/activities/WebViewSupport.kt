/*
 * Hosts a full-screen WebView that shows the page passed in through the launch intent, with a
 * header whose parts are hidden depending on the screen name. The page can call back into the
 * activity through the JavaScript object named "Android" to close the screen. The header button,
 * the back key and the system back action all step back through web history first and close the
 * screen only when no history remains. Data URLs held in the url field are decoded and saved to
 * Downloads by saveDataUrl, which then posts a notification that opens the saved file.
 */
package com.rentalio.msvgolive.presentation.activities

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil

import app.prefs.AppHelper
import app.analytics.ConnectivityLiveData
import app.analytics.Typefaces

import app.databinding.WebCardBinding

import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.SupportWebViewClient
import app.ui.callbacks.WebViewDownloadListener

import app.videoplayer.NoInternetDialog

import com.rentalio.msvgolive.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class WebViewSupport : BaseActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG2 = 0

        /**
         * Opens this screen; onCreate reads the three extras under the keys "path", "icon_text"
         * and "screen_name", so these key strings must stay in step with it. The slide animations
         * here are reversed by closeScreen.
         */
        fun start(activity: Activity, path: String, icon: String, screen: String) {
            val starter = Intent(activity, WebViewSupport::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            starter.putExtra("path", path)
            starter.putExtra("icon_text", icon)
            starter.putExtra("screen_name", screen)
            activity.startActivity(starter)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Bound in onCreate through DataBindingUtil; any access before setContentView runs throws,
     * because the property is lateinit.
     */
    internal lateinit var binding: WebCardBinding

    /**
     * Internet Dialogs
     */
    var dialog: NoInternetDialog? = null
    var typeface: Typeface? = null

    /**
     * Address that is loaded into the WebView; it stays empty when the "path" extra is missing.
     */
    var path: String = ""
    /**
     * Matched against string resources and the literal "VIEW_INVOICE" to decide which header views
     * to hide, and also shown as the title text.
     */
    var screenName: String = ""
    var iconText: String = ""
    /**
     * Data URL that saveDataUrl reads. It starts empty, so saveDataUrl writes nothing until a
     * value starting with "data:" is assigned here.
     */
    var url: String = ""

    init {
        AppHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.support_web_view)

        /**
         * Listen for network changes
         */
        try {
            // The exception is swallowed so that a failure to register the network observer does
            // not stop the screen from opening.
            ConnectivityLiveData(this).observe(this, ResultObserver(this))
        } catch (e: Exception) {
        }

        /**
         * Type Face
         */
        this.typeface = Typefaces.getTypeface(this, "msv_font.ttf")

        val intent = intent.extras
        // orEmpty turns a missing bundle or a missing key into an empty string, so the later
        // String handling never sees null.
        path = intent?.getString("path").orEmpty()
        screenName = intent?.getString("screen_name").orEmpty()
        iconText = intent?.getString("icon_text").orEmpty()

        /**
         * Subtitle
         */
        if (TextUtils.equals(screenName, getString(R.string.title_upgrade_to_premium))) {
            binding.subtitleText.visibility = View.GONE
        }

        /**
         * Hide Card
         */
        if (TextUtils.equals(screenName, getString(R.string.text_msvgo_points))) {
            binding.cardView.visibility = View.GONE
        }

        /**
         * Hide header views when viewing an invoice
         */
        if (TextUtils.equals(screenName, "VIEW_INVOICE")) {
            binding.dividerView.visibility = View.GONE
            binding.containerLayout.visibility = View.GONE
            binding.cardView.visibility = View.GONE
        }

        /**
         * Loading Url into the WebView
         */
        findViewById<WebView>(R.id.web).loadUrl(path)

        /**
         * Status Bar Color
         */
        val v = Build.VERSION.SDK_INT
        // Status bar becomes white. On API 23 and above the light-status-bar flag switches the
        // icons to dark so they stay visible on white; below 23 only the colour is set.
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (v >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE

        /**
         * Check for Mobile/Tablet devices
         */
        if (resources.getBoolean(R.bool.is_mobile)) {
            // Phones, as reported by the is_mobile resource, are locked to portrait, while other
            // devices keep free rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        /**
         * Attaching JavascriptInterface
         */
        try {
            // The whole setup block sits in one try, so if any call throws, the settings after it
            // are skipped without notice.
            val myWebView = findViewById<WebView>(R.id.web)
            // Remote debugging of page contents is turned on only when the app is built with the
            // debuggable flag.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            // Exposes this activity to page scripts as window.Android; only methods marked with
            // JavascriptInterface can be called, which here are shareClicked, closeButtonTapped
            // and backButtonTapped.
            myWebView.addJavascriptInterface(this, "Android")
            myWebView.settings.javaScriptEnabled = true
            myWebView.settings.loadWithOverviewMode = true
            myWebView.isFocusable = true
            myWebView.isFocusableInTouchMode = true
            myWebView.settings.allowFileAccessFromFileURLs = false
            myWebView.settings.allowUniversalAccessFromFileURLs = false
            myWebView.settings.allowContentAccess = true
            myWebView.settings.allowFileAccess = true
            myWebView.settings.setPluginState(WebSettings.PluginState.ON)
            myWebView.settings.javaScriptCanOpenWindowsAutomatically
            myWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

            // No cache mode, together with clearCache(true) below, makes each visit fetch the page
            // from the network instead of from stored copies.
            myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            myWebView.settings.loadsImagesAutomatically = true
            myWebView.settings.setDomStorageEnabled(true);
            myWebView.settings.setDatabaseEnabled(true);
            myWebView.settings.setAppCacheEnabled(false);
            myWebView.clearCache(true)
            myWebView.clearHistory()

            /**
             * Hide the vertical scrollbar, keep the horizontal one
             */
            myWebView.isVerticalScrollBarEnabled = false
            myWebView.isHorizontalScrollBarEnabled = true

            /**
             * Wide viewport and scrollbar style
             */
            myWebView.settings.useWideViewPort = true
            myWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // This second assignment replaces the style set on the line above, so outside-overlay
            // is the style that takes effect.
            myWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            myWebView.isScrollbarFadingEnabled = true
            myWebView.setInitialScale(1)
            myWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            myWebView.settings.setPluginState(WebSettings.PluginState.ON)
            myWebView.settings.allowFileAccess = true
            myWebView.settings.allowContentAccess = true
            myWebView.settings.allowFileAccessFromFileURLs = false
            myWebView.settings.allowUniversalAccessFromFileURLs = false

            /**
             * Disable Zoom Control
             */
            myWebView.getSettings().setSupportZoom(false);

            /**
             * WebView loading Hardware Accelerated
             */
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (e: java.lang.Exception) {
        }

        /**
         * Web Client
         */
        findViewById<WebView>(R.id.web).webViewClient = SupportWebViewClient(this@WebViewSupport)

        /**
         * Setting the Title Name
         */
        findViewById<AppCompatTextView>(R.id.screen_name).text = screenName

        /**
         * Close button
         */
        binding.titleText.typeface = typeface
        binding.titleText.isAllCaps = false
        // The header glyph is drawn in the custom typeface loaded above; the text is kept exactly
        // as written.
        binding.titleText.text = "K"
        binding.titleText.isClickable = true
        binding.titleText.isEnabled = true

        binding.subtitleText.typeface = typeface
        binding.subtitleText.isAllCaps = false
        binding.subtitleText.text = iconText

        /**
         * SetClick
         */
        binding.titleText.setOnClickListener(this@WebViewSupport)

        /**
         * WebView Download Listener
         */
        findViewById<WebView>(R.id.web).setDownloadListener(WebViewDownloadListener(this@WebViewSupport))
    }

    /**
     * Only request code 1 is handled. The save runs only when the first result is granted and
     * WRITE_EXTERNAL_STORAGE is also reported as granted right now; a denial leaves nothing saved.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                saveDataUrl()
            }
        }
    }

    fun showDownloadNotification(mType: String, mLink: Uri, mName: String) {
        val mTemp = mType.substring(mType.indexOf(":") + 1, mType.indexOf("/"))
        val mNotifyIntent = Intent()
        mNotifyIntent.action = Intent.ACTION_VIEW

        /**
         * Set intent with content and type
         */
        mNotifyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mNotifyIntent.setDataAndType(mLink, "$mTemp/*")
        try {
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and updates its
            // extras. FLAG_IMMUTABLE is required for pending intents on recent Android versions.
            val mPendingIntent = PendingIntent.getActivity(
                this, 0,
                mNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val mBuilder: NotificationCompat.Builder

            // From Android O a channel is required; creating a channel that already has this id
            // leaves it unchanged, so this is safe to repeat on each download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel("i.apps.notifications", "Test notification", NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(false)
                mNotificationManager.createNotificationChannel(notificationChannel)

                mBuilder = NotificationCompat.Builder(this, notificationChannel.id)

                mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                mBuilder.setContentTitle(getString(R.string.msg_file_downloaded))
                mBuilder.setContentText(mName)
                mBuilder.setStyle(NotificationCompat.BigTextStyle())
                mBuilder.setAutoCancel(true)
                mBuilder.setDefaults(Notification.DEFAULT_SOUND)
                mBuilder.setContentIntent(mPendingIntent)

            } else {
                // Builder without a channel id is the form used before Android O.
                mBuilder = NotificationCompat.Builder(this)

                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mBuilder.setContentTitle(getString(R.string.msg_file_downloaded))
                mBuilder.setContentText(mName)
                mBuilder.setAutoCancel(true)
                mBuilder.setStyle(NotificationCompat.BigTextStyle())
                mBuilder.setContentIntent(mPendingIntent)
                mBuilder.setDefaults(Notification.DEFAULT_SOUND)
            }

            /**
             * Build and Issue the notification.
             */
            mNotificationManager.notify(1234, mBuilder.build())
        } catch (e: Exception) {
        }
    }

    /**
     * Finishes with the reverse of the slide used in start, so the screen slides back out to the
     * right.
     */
    fun closeScreen() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        closeScreen()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Page history takes priority: the button steps back a page while the WebView can go
            // back, and only then closes the screen.
            binding.titleText -> if (findViewById<WebView>(R.id.web).canGoBack()) {
                findViewById<WebView>(R.id.web).goBack()
            } else {
                closeScreen()
            }
        }
    }

    @JavascriptInterface
    fun shareClicked() {

    }

    @JavascriptInterface
    fun closeButtonTapped() {
        // RESULT_OK tells the calling activity that the page asked to close, as opposed to a plain
        // back action.
        setResult(RESULT_OK)
        closeScreen()
    }

    @JavascriptInterface
    fun backButtonTapped() {
        closeScreen()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key only when there is web history to go back through; otherwise
        // default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && findViewById<WebView>(R.id.web).canGoBack()) {
            findViewById<WebView>(R.id.web).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun saveDataUrl() {
        // Anything that does not start with "data:" is ignored.
        if (url.startsWith("data:")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The payload is everything after the first comma, which is the base64 data in a
                // "data:<type>;base64,<payload>" URL.
                val pureBase64Encoded = url.substring(url.indexOf(",") + 1)
                val decodedString = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
                // On API 29 and above the bytes are decoded to a Bitmap and written as JPEG at
                // quality 100, whatever the declared type.
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                val values = ContentValues()
                // The subtype lies between the first "/" and the first ";". For
                // "data:image/png;base64,..." this gives "png", so the file name is
                // "msvgo_invoice.png", and the same "png" is stored as MIME_TYPE.
                val type = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
                val name = "msvgo_invoice.$type"
                values.put(MediaStore.Downloads.DISPLAY_NAME, name)
                values.put(MediaStore.Downloads.MIME_TYPE, type)
                // IS_PENDING keeps the entry hidden from other apps while it is written; it is set
                // back to false after the stream closes.
                values.put(MediaStore.Downloads.IS_PENDING, true)
                val uri = contentResolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
                if (uri != null) {
                    try {
                        Toast.makeText(applicationContext, getString(R.string.text_downloading), Toast.LENGTH_SHORT).show()
                        val outputStream = contentResolver.openOutputStream(uri)
                        decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream!!.close()
                        values.put(MediaStore.Downloads.IS_PENDING, false)
                        contentResolver.update(uri, values, null, null)
                        Toast.makeText(applicationContext, getString(R.string.text_downloaded), Toast.LENGTH_SHORT).show()
                        showDownloadNotification(url, uri, name)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Before API 29 the file is written directly into the public Downloads folder.
                // That path is what needs the storage permission handled in
                // onRequestPermissionsResult.
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val type = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
                val name = "msvgo_invoice.$type"
                val file = File(directory, name)
                Toast.makeText(applicationContext, getString(R.string.text_downloading), Toast.LENGTH_SHORT).show()
                try {
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    // An existing file with the same name is reused, and FileOutputStream
                    // truncates it, so a new invoice overwrites the earlier one.
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    val pureBase64Encoded = url.substring(url.indexOf(",") + 1)
                    val decodedBytes = Base64.decode(pureBase64Encoded, 0)
                    val outputStream: OutputStream = FileOutputStream(file)
                    // Here the decoded bytes are written unchanged, with no bitmap re-encoding.
                    outputStream.write(decodedBytes)
                    outputStream.close()
                    // A file path cannot be shared directly, so FileProvider wraps it in a content
                    // URI under this authority. The authority must match the provider declared for
                    // the app.
                    val path = FileProvider.getUriForFile(this, "com.rentalio.msvgolive.provider", file)
                    Toast.makeText(applicationContext, getString(R.string.text_downloaded), Toast.LENGTH_SHORT).show()
                    showDownloadNotification(url, path, name)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
