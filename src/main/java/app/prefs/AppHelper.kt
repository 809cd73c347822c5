/*
 * Holds app-wide Android helpers in one singleton: locale setup, a single reusable toast, MD5 and
 * Base64 encoding, network checks, SharedPreferences reads and writes, Picasso image loading and
 * updates to the user state in AppState2. Every preference getter and setter goes through
 * getPrefs, which throws on a null context; each caller catches that and returns its default or
 * false. Both image loaders size the Picasso request to the target view, waiting for the view's
 * first pre-draw if it has no width yet, and fall back to loadPlaceholder on any failure. The
 * shared mutable state is the toast field here plus AppState2.userInfo and SessionState, which
 * several methods read or overwrite.
 */
package app.prefs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import app.analytics.AnalyticsTracker
import app.fragments.ToastResetTask
import app.fragments.ContextToastTask
import app.model.KeyValue

import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.squareup.picasso.Picasso

import com.squareup.picasso.Callback

import java.io.File
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object AppHelper {
    /**
     * Exposes the singleton itself as a plain static field so Java callers can write
     * AppHelper.instance.
     */
    @JvmField
    val instance: AppHelper = this

    /**
     * The one toast showToast keeps, so each new call can cancel the previous one; null until the
     * first call.
     */
    @JvmField
    var toast: Toast? = null

    /**
     * Applies lang, or the system language when lang is null or empty, as both the JVM default
     * locale and the activity resources' locale; any exception is swallowed, so a failure leaves
     * the previous locale in place.
     */
    fun setAppLocale(activity: Activity, lang: String?) {

        try {
            var language = lang

            // Creates and destroys a WebView once before the locale is applied
            val context = FacebookSdk.getApplicationContext()
            // If getting the SDK context or building the WebView throws, the catch below skips the
            // whole locale update.
            WebView(context).destroy()

            if (language == null || language.isEmpty()) {
                language = getSystemLanguage()
                // The fallback language is also stored in userInfo's tagSeven; this is skipped
                // when userInfo is null.
                AppState2.userInfo?.tagSeven = language
            }

            var myLanguage = ""
            if (language != null) {
                myLanguage = language
            }
            // For example, "en" becomes Locale("en"), which is then set as the default and pushed
            // into the configuration.
            val locale = Locale(myLanguage)
            Locale.setDefault(locale)
            val res = activity.resources
            val conf = res.configuration
            conf.setLocale(locale)
            // Strings looked up after this use the new locale; views already inflated keep the
            // text they have.
            res.updateConfiguration(conf, res.displayMetrics)
        } catch (e: Exception) {
        }

    }

    /**
     * Cancels any toast still showing, shows message with LENGTH_SHORT, and schedules
     * ToastResetTask.cancelToastTask on the main looper after doubleTime milliseconds (2000 by
     * default). Because there is one shared field, rapid calls replace each other instead of
     * queueing.
     */
    fun showToast(ctx: Context, message: String, doubleTime: Long = 2000) {


        if (toast != null) {
            toast?.cancel()
        }


        toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
        toast?.show()
        Handler(Looper.getMainLooper()).postDelayed(ToastResetTask.cancelToastTask, doubleTime)
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of s, always 32 characters, or the literal
     * "MD5_failed" if the digest throws.
     */
    fun md5(s: String): String {
        var md5 = "MD5_failed"
        try {
            val digest = MessageDigest
                .getInstance("MD5")
            digest.update(s.toByteArray(Charsets.UTF_8))
            val messageDigest = digest.digest()
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // The mask turns the signed byte into 0..255; without it a byte of -1 would give
                // "ffffffff" instead of "ff".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                // Pads single digits so each byte takes two characters: byte 0x0A gives "a", which
                // becomes "0a".
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            md5 = hexString.toString()
        } catch (e: Exception) {
        }

        return md5
    }

    /**
     * Its only effect is that of hasActiveNetwork: in airplane mode it posts ContextToastTask to
     * the main thread. The Boolean result is discarded.
     */
    fun logException(ex: Exception, ctx: Context) {
        val type = "EXCEPTION: " + ex.message
        hasActiveNetwork(ctx)


    }

    /**
     * Returns true if the Wi-Fi, mobile or Ethernet NetworkInfo reports CONNECTED, which is the
     * same as isWifi || isMobile || isEthernet.
     */
    fun isInternetConnected(ctx: Context): Boolean {

        val wifiManager =
            ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo

        var isWifi = false
        var isMobile = false
        var isEthernet = false

        val connectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        // The safe call means a null Wi-Fi info just leaves isWifi false.
        if (netInfo?.state == NetworkInfo.State.CONNECTED) {
            isWifi = true
        }

        try {
            val cm =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

            // On a device with no mobile network info, `!!` throws and the catch leaves isMobile
            // false instead of crashing; the Ethernet check below works the same way.
            if (nInfo!!.state == NetworkInfo.State.CONNECTED) {
                isMobile = true
            }
        } catch (e: Exception) {
        }

        try {
            val cm =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)

            if (nInfo!!.state == NetworkInfo.State.CONNECTED) {
                isEthernet = true
            }
        } catch (e: Exception) {
        }

        return if (!isWifi && !isMobile && !isEthernet) false else true



    }

    /**
     * Signs the user out locally. It blanks three keys in the "user" file (set to "", not
     * removed), empties six other preference files, resets the grade, board and userInfo fields of
     * AppState2, and nulls SessionState.session. The "user" file is not in the cleared list, so
     * its other keys remain.
     */
    fun clearUserData(ctx: Context) {
        // putStringPref commits synchronously, while clearPreferences below writes with apply().
        putStringPref(ctx, "user", "user_auth_token", "")
        putStringPref(ctx, "user", "user_refresh_token", "")
        putStringPref(ctx, "user", "user_payload", "")

        val prefs = arrayOf("userName", "gradeValue", "boardName", "boardId", "gradeId", "msv_pref")
        clearPreferences(ctx, prefs)

        AppState2.apply {
            gradeValue = ""
            boardName = ""
            boardId = 0
            userInfo = null
        }

        SessionState.session = null

        val dir = File(Environment.getDataDirectory().toString() + "/data/" + ctx.packageName + "/shared_prefs")


    }

    /**
     * Each entry of key is used as a preference file name, not a key; every entry in that file is
     * removed with an asynchronous apply(). An empty array does nothing.
     */
    fun clearPreferences(ctx: Context, key: Array<String>) {
        for (i in key) {
            var preferences =
                ctx.getSharedPreferences(i, Context.MODE_PRIVATE)
            preferences.edit().clear().apply()
        }
    }


    fun dpToPixels(dps: Float, context: Context): Float {
        // Scales by densityDpi / 160: 16 dp on a 480 dpi screen gives 16 * 3 = 48 px.
        return dps * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Loads url with Picasso into imageview, resized to the view's size. If the view has no width
     * yet, the load waits for a one-shot pre-draw listener. Any failure shows the placeholder at
     * the same size. The lock on AppHelper covers only this setup; the Picasso loads finish
     * asynchronously afterwards.
     */
    @Synchronized
    fun loadImage(url: String, imageview: ImageView, placeholder: Int) {

        var width: Int
        var height: Int

        try {
            width = imageview.width
            height = imageview.height


            // Only width is tested, so a view with a width but zero height takes the direct branch
            // and is resized with height 0.
            if (width == 0) {
                imageview.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Removed first so the load runs once, although onPreDraw can fire on
                            // every frame.
                            imageview.viewTreeObserver.removeOnPreDrawListener(this)
                            // A view still measured 0x0 at its first draw is loaded at 400x400.
                            width = if (imageview.width != 0) imageview.width else 400
                            height = if (imageview.height != 0) imageview.height else 400

                            try {


                                // Only this deferred path checks for an empty url; in the direct
                                // branch an empty url goes to Picasso, and any exception it raises
                                // falls to that branch's catch.
                                if (url.isNotEmpty()) {
                                    val request = Picasso.get().load(url)
                                    request.resize(width, height)
                                    request.placeholder(placeholder)
                                    request.into(imageview, object : Callback {
                                        override fun onError(e: Exception) {

                                            e.printStackTrace()
                                            loadPlaceholder(placeholder, imageview, width, height)
                                        }

                                        override fun onSuccess() {


                                        }
                                    })
                                } else {
                                    loadPlaceholder(placeholder, imageview, width, height)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                                loadPlaceholder(placeholder, imageview, width, height)

                            }


                            // Returning true lets the current draw pass go ahead.
                            return true
                        }
                    })
            } else {
                try {
                    val request = Picasso.get().load(url)
                    request.resize(width, height)
                    request.placeholder(placeholder)
                    request.into(imageview, object : Callback {
                        override fun onError(e: Exception) {

                            loadPlaceholder(placeholder, imageview, width, height)

                        }

                        override fun onSuccess() {


                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadPlaceholder(
                        placeholder,
                        imageview,
                        width,
                        height
                    )

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()


        }

    }

    /**
     * Same flow as loadImage, but it loads a drawable resource id instead of a url and has no
     * empty check.
     */
    @Synchronized
    fun loadImageById(imageID: Int, view: ImageView, placeholder: Int) {


        var width: Int
        var height: Int

        try {

            width = view.width
            height = view.height

            if (width == 0) {
                view.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {

                            view.viewTreeObserver.removeOnPreDrawListener(this)
                            width = if (view.width != 0) view.width else 400
                            height = if (view.height != 0) view.height else 400

                            try {

                                val request = Picasso.get().load(imageID)
                                request.resize(width, height)
                                request.placeholder(placeholder)
                                request.into(view, object : Callback {
                                    override fun onError(e: Exception) {

                                        e.printStackTrace()
                                        loadPlaceholder(placeholder, view, width, height)
                                    }

                                    override fun onSuccess() {


                                    }
                                })
                            } catch (e: Exception) {
                                e.printStackTrace()
                                loadPlaceholder(placeholder, view, width, height)

                            }


                            return true
                        }
                    })
            } else {
                try {
                    val request = Picasso.get().load(imageID)
                    request.resize(width, height)
                    request.placeholder(placeholder)
                    request.into(view, object : Callback {
                        override fun onError(e: Exception) {

                            loadPlaceholder(placeholder, view, width, height)

                        }

                        override fun onSuccess() {


                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadPlaceholder(
                        placeholder,
                        view,
                        width,
                        height
                    )

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    /*     Base64 Encoder: Converts a regular UTF-8 encoded String to Base64 encoding text.*/
    fun base64Encode(stringToEncode: String): String {
        // NO_WRAP keeps the output on one line with no trailing newline; "hi" gives "aGk=".
        return Base64.encodeToString(stringToEncode.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }


    fun getSystemLanguage(): String {
        // Returns the language code of the current default locale, such as "en"; after
        // setAppLocale has run, this is the language it set, not the device's.
        return Locale.getDefault().language
    }

    /**
     * Formats now in UTC to millisecond precision and parses it back with the same format and
     * zone, so the result is the current epoch milliseconds; 0 is returned only on a
     * ParseException.
     */
    fun getUtcTimeMillis(): Long {
        try {
            val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time

            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            df.timeZone = TimeZone.getTimeZone("UTC")
            val formattedString = df.format(now)


            val date = df.parse(formattedString)

            return date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Returns the device's Settings.Secure.ANDROID_ID, or "" if the lookup throws.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        var deviceId =
            ""
        try {
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
        }

        return deviceId
    }

    ///  SharedPreferences Functions  ///////
    fun getBooleanPref(
        context: Context?,
        key: String,
        defaultValue: Boolean,
        fileName: String
    ): Boolean {

        // An empty fileName falls back to "msv_pref". Note the argument order here (key before
        // fileName) differs from getStringPref.
        var name = fileName

        if (name.isEmpty()) {
            name = "msv_pref"
        }

        try {

            val prefs: SharedPreferences? = getPrefs(context, name, Context.MODE_PRIVATE)
            val value = prefs?.getBoolean(key, defaultValue)
            if (value != null) {
                return value
            }
        } catch (e: Exception) {
            // A null context makes getPrefs throw, and the method returns defaultValue.
            e.printStackTrace()
        }

        return defaultValue

    }


    /**
     * Always reads from the "msv_pref" file.
     */
    fun getIntPref(context: Context?, key: String, defaultValue: Int): Int {

        try {

            val prefs: SharedPreferences? = getPrefs(
                context,
                "msv_pref", Context.MODE_PRIVATE
            )
            val value = prefs?.getInt(key, defaultValue)
            if (value != null) {
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return defaultValue
    }

    /**
     * Takes filename before key and has no fallback for an empty filename. A key holding another
     * type throws ClassCastException, which is caught, so defaultValue is returned.
     */
    fun getStringPref(
        context: Context?,
        filename: String,
        key: String,
        defaultValue: String
    ): String? {
        try {
            val prefs: SharedPreferences? = getPrefs(context, filename, Context.MODE_PRIVATE)
            val value = prefs?.getString(key, defaultValue)
            if (value != null) {
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return defaultValue
    }

    fun getPrefs(context: Context?, name: String, mode: Int): SharedPreferences {
        // A null context makes `!!` throw a NullPointerException; each get and put helper here
        // catches it.
        return context?.getSharedPreferences(name, mode)!!
    }

    /**
     * Does nothing when no view has focus. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
     * SHOW_FORCED open.
     */
    fun hideKeyboard(activity: Activity) {
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView: View? = activity.currentFocus
        currentFocusedView?.let {
            inputManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Writes with commit(), which blocks the calling thread until the value is on disk. Returning
     * true only means nothing threw, because commit's own Boolean result is ignored.
     */
    fun putBooleanPref(context: Context?, key: String, value: Boolean, fileName: String): Boolean {

        var name = fileName
        if (name.isEmpty()) {
            name = "msv_pref"
        }

        try {
            val prefs = getPrefs(context, name, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean(key, value)
            editor.commit()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false

    }

    /**
     * Always writes to "msv_pref" and returns true or false just like putBooleanPref.
     */
    fun putIntPref(context: Context?, key: String, value: Int): Boolean {
        try {
            val prefs = getPrefs(
                context,
                "msv_pref", Context.MODE_PRIVATE
            )
            val editor = prefs.edit()
            editor.putInt(key, value)
            editor.commit()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses filename exactly as given, with no "msv_pref" fallback, and commits synchronously.
     */
    fun putStringPref(context: Context?, filename: String, key: String, value: String): Boolean {
        try {
            val prefs = getPrefs(context, filename, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(key, value)
            editor.commit()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Each `it` shadows the outer one. The result is isActive == 0 only when subscription.isFree
     * == 1, freeTrialCheck == 1 and freeTrialValidity is non-null; any null or other value returns
     * false. For example, 1, 1 and isActive 0 gives true, while isActive 1 gives false.
     */
    fun isPremiumActive(): Boolean {

        AppState2.userInfo?.subscription?.let {
            if (it.isFree == 1) {

                AppState2.userInfo?.freeTrialCheck?.let {
                    if (it == 1) {

                        AppState2.userInfo?.freeTrialValidity?.let {
                            return it.isActive == 0
                        }

                    }
                }

            }
        }


        return false
    }

    /**
     * Airplane mode short-circuits to false and posts ContextToastTask to the main thread, even if
     * Wi-Fi is on. Otherwise, from Android Q on, having a cellular, Wi-Fi or Ethernet transport on
     * the active network is enough. Below Q, isConnectedOrConnecting is used, so a connection
     * still being set up also counts.
     */
    fun hasActiveNetwork(ctx: Context): Boolean {

        val airplaneMode =
            Settings.Global.getInt(ctx.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        if (airplaneMode != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(ctx, 1))
            return false
        }

        val connectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        var isConnected = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            // Null capabilities, or only some other transport, leave isConnected false.
            if (networkCapabilities != null) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        isConnected = true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        isConnected = true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        isConnected = true
                    }
                }
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            val isConnectedOrConnecting = activeNetwork != null && activeNetwork.isConnectedOrConnecting
            isConnected = isConnectedOrConnecting
        }


        return isConnected
    }

    fun isMobileDevice(context: Context): Boolean {
        // Reads the resource boolean R.bool.is_mobile, whose value can differ by resource
        // qualifiers.
        return context.resources.getBoolean(R.bool.is_mobile)
    }


    /**
     * Loads the placeholder drawable itself at the given size. It passes a null callback, so a
     * failure here is not reported or retried; both image loaders use this as their fallback.
     */
    fun loadPlaceholder(placeholder: Int, imageview: ImageView, width: Int, height: Int) {

        val request = Picasso.get().load(placeholder)
        request.resize(width, height)
        request.placeholder(placeholder)
        request.into(imageview, null)

    }

    fun saveUserAttributes(attributes: List<KeyValue>) {

        // Known keys are copied to userInfo's tag fields and unknown keys are ignored. A later
        // duplicate overwrites an earlier one, and when userInfo is null nothing is stored.
        for (i in attributes.indices) {
            val gson = Gson()
            if (attributes[i].key == "country")
                AppState2.userInfo?.tagTwo = attributes[i].value

            if (attributes[i].key == "city")
                AppState2.userInfo?.tagOne = attributes[i].value

            if (attributes[i].key == "external_id")
                AppState2.userInfo?.tagThree = attributes[i].value

            if (attributes[i].key == "restore_id")
                AppState2.userInfo?.tagFour = attributes[i].value

            if (attributes[i].key == "state_id")
                AppState2.userInfo?.tagFive = attributes[i].value

            if (attributes[i].key.equals("display_lang"))
                AppState2.userInfo?.tagSeven = attributes[i].value

            if (attributes[i].key == "state_name")
                AppState2.userInfo?.tagSix = attributes[i].value

            // The value is converted with HashMapTypeToken's type and cast to the map of grade
            // ids to names that activeGrades holds.
            if (attributes[i].key.equals("active_grades"))
                // Malformed JSON makes Gson throw out of the loop, leaving earlier attributes
                // applied and later ones skipped.
                AppState2.userInfo?.activeGrades = (
                    gson.fromJson<Any>(
                        attributes[i].value,
                        HashMapTypeToken().type
                    ) as HashMap<String, String>
                )

        }
    }

    fun trackUpgradeClick(page: String) {
        // The label is "Expired" when isPremiumActive() returns true, else "Active". The
        // LinkedHashMap keeps Page before Type Of User.
        val upgradeType = if (isPremiumActive()) "Expired" else "Active"
        val props = LinkedHashMap<String, Any>()
        props["Page"] = page
        props["Type Of User"] = upgradeType

        AnalyticsTracker.trackEventWithAttributes("Upgrade Clicked to Premium Clicked", props)

    }
}
