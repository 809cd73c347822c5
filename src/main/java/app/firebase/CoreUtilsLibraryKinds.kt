/*
 * Gathers standalone helpers as static members of one object: a main-thread check, color blending
 * and theme lookups, null and range checks that throw with descriptive messages, size estimates
 * over ad node trees, PendingIntent builders and a short dynamic link builder. Most methods stand
 * alone. The one piece of shared state is prefsEditor, which getPrefsEditor fills once and
 * putPrefString reuses. estimateSize walks a node tree and hands leaf values to estimateNodeSize.
 * beginTrace and endTrace are meant to be called in matching pairs.
 */
package app.firebase

// The library kinds of the decompiled helper object CoreUtils (MoEngage utils, Guava checks, Firebase Database size
// estimation, Material attributes, ExoPlayer TraceUtil, PendingIntent helpers), kept apart from the app helpers. Out of the build.

import app.firebase.q2_2
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.view.View
import com.google.android.gms.tasks.Task
import org.json.JSONArray
import org.json.JSONException
import app.firebase.CoreUtils.getPrefs

object CoreUtilsLibraryKinds {

    /**
     * Cached editor, null until the first getPrefsEditor call; later calls reuse it whatever
     * context they pass.
     */
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null

    @JvmStatic
    fun isMainThread2(): Boolean {
        var isMain = false
        try {
            val looper = Looper.myLooper()
            // Comparing the current thread's looper with the main looper is enough; a thread
            // without a looper gets null, which never matches.
            if (looper == Looper.getMainLooper()) return true
        } catch (e: Exception) {
            ij.f_2.c("Core_Utils isMainThread() : ", e)
        }
        return isMain
    }

    @JvmStatic
    fun blendColor(backgroundColor: Int, color: Int, ratio: Float): Int {
        // The foreground's own alpha is scaled by ratio and rounded, e.g. alpha 255 at ratio 0.5
        // gives 127.5, rounded to 128; that alpha is applied to color before it is combined with
        // backgroundColor.
        val alpha = Math.round(Color.alpha(color) * ratio)
        val preColor = j3.a_2.f(color, alpha)
        return j3.a_2.c(preColor, backgroundColor)
    }

    @JvmStatic
    fun logJsonArray2(tag: String?, jsonArray: JSONArray) {
        try {
            // Each element is logged with an indent of 4; a non-object element throws
            // JSONException, which ends the loop after the earlier elements were already logged.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                ij.f_2.e("$tag \n ${jsonObject.toString(4)}")
            }
        } catch (e: JSONException) {
            ij.f_2.c("$tag logJsonArray() : ", e)
        }
    }

    @JvmStatic
    fun nextPowerOfTwo(i: Int): Int {
        // Rounds up to a power of two by counting the bits of i - 1, e.g. i = 5: leading zeros of
        // 4 are 29, 32 - 29 = 3, result 8; i = 8 also gives 8.
        return 1 shl 32 - Integer.numberOfLeadingZeros(i - 1)
    }

    // The first commit's form of CoreUtils.buildShortDynamicLink, with the library's own checks and internal
    // calls inlined; CoreUtils builds the link through the public DynamicLink.Builder.
    // The passed instance is not used; the link is built on the default instance.
    @JvmStatic
    fun buildShortDynamicLink(
        _dynamicLinks: dd.e_2?,
        init: (dd.b_2.() -> Unit)
    ): Task<dd.g_2> {
        val builder = dd.e_2.c().a()
        // The caller's block configures the builder first, so the checks below see its settings.
        builder.init()
        if (builder.b.getString("apiKey") == null) {
            throw IllegalArgumentException("Missing API key. Set with setApiKey().")
        }
        val linksImpl: com.google.firebase.dynamiclinks.internal.b_2 = builder.a
        val parameters = builder.b
        val dynamicLink = parameters.getParcelable<Uri>("dynamicLink")
        // Either a non-empty domainUriPrefix or an explicit dynamicLink must be set, otherwise
        // building fails before any request is made.
        if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && dynamicLink == null) {
            throw IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().")
        }
        return linksImpl.a.b(1, com.google.firebase.dynamiclinks.internal.b_2.c_2(parameters))
    }

    @JvmStatic
    fun callWithClearedIdentity(operation: q2_2): Any? {
        return try {
            // The first attempt runs under the current caller identity; only a SecurityException
            // triggers a retry.
            operation.a()
        } catch (e: SecurityException) {
            val identityToken = Binder.clearCallingIdentity()
            try {
                operation.a()
            } finally {
                // Restored in finally so the thread's identity comes back even if the retry
                // throws.
                Binder.restoreCallingIdentity(identityToken)
            }
        }
    }

    @JvmStatic
    fun getPrefsEditor(context: Context): SharedPreferences.Editor {
        if (prefsEditor == null) {
            prefsEditor = getPrefs(context).edit()
        }
        return prefsEditor!!
    }

    @JvmStatic
    fun putPrefString(context: Context, key: String?, value: String?) {
        getPrefsEditor(context).apply {
            putString(key, value)
            // commit writes synchronously, so the value is stored when this returns.
            commit()
        }
    }

    @JvmStatic
    fun beginTrace(s: String) {
        // endTrace uses the same check, so the begin and end calls stay balanced; both must run on
        // the same thread.
        if (oh.q_2.a >= 18) {
            Trace.beginSection(s)
        }
    }

    @JvmStatic
    fun checkIndex(obj: Any?, index: Int): Any {
        if (obj == null) {
            throw NullPointerException("at index $index")
        } else {
            return obj
        }
    }

    @JvmStatic
    @Throws(NullPointerException::class)
    fun checkEntry(key: Any?, value: Any?) {
        // The message shows which side of the entry is null along with the other side's value.
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        } else if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        } else {
            return value
        }
    }

    @JvmStatic
    fun getMainExecutor(): rm.b_2 =
        rm.c_2(vm.a_2.b_5)

    @JvmStatic
    fun endTrace() {
        if (oh.q_2.a >= 18) {
            Trace.endSection()
        }
    }

    @JvmStatic
    fun estimateNodeSize(node: ad.k_2<*>): Long {
        // Leaf cost: 8 for ad.f_2 or ad.l_2, 4 for ad.a_2, string length plus 2 for ad.r_2; any
        // other type throws. E.g. an ad.r_2 holding "abc" costs 5.
        val children = if (node is ad.f_2 || node is ad.l_2) 8 else if (node is ad.a_2) 4 else if (node is ad.r_2) (node.getValue() as String).length + 2 else throw IllegalArgumentException(
            "Unknown leaf node type: " + node.javaClass
        )
        // A non-empty c adds 24 plus its own leaf estimate.
        return if (node.c.isEmpty()) {
            children.toLong()
        } else children + 24 + estimateNodeSize(node.c as ad.k_2<*>)
    }

    @JvmStatic
    fun estimateSize(node: ad.n_2): Long {
        // Empty nodes cost 4, leaves go to estimateNodeSize, and the rest are checked to be
        // ad.c_2.
        return if (node.isEmpty()) {
            4
        } else if (node.C()) {
            estimateNodeSize(node as ad.k_2<*>)
        } else {
            vc.k_2.b(node is ad.c_2, "Unexpected node type: " + node.javaClass);
            var size = 1L
            for (entry in node) {
                // Each child costs 4 plus its key's length plus its own estimate, e.g. one child
                // with a 3-character key and an empty value: 1 + 4 + 3 + 4 = 12.
                size += 4 + (entry.a.c.length) + estimateSize(entry.b_5)
            }
            if (!node.m().isEmpty()) {
                // A non-empty m() adds 12 plus its leaf estimate.
                size + 12 + estimateNodeSize(node.m() as ad.k_2<*>)
            } else {
                size
            }
        }
    }

    @JvmStatic
    fun getAppVersionMeta2(context: Context): jj.a_2 {
        return try {
            val pki = context.packageManager.getPackageInfo(context.packageName, 0)
            jj.a_2(pki.versionName, pki.versionCode)
        } catch (e: Exception) {
            // Any failure is logged and yields an empty name with code 0 instead of throwing.
            ij.f_2.c("Core_Utils getAppVersionMeta() : ", e)
            jj.a_2("", 0)
        }
    }

    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        return when (color) {
            // Fully transparent colors count as dark; otherwise the value from j3.a_2.b must
            // exceed 0.5.
            Color.TRANSPARENT -> false
            else -> j3.a_2.b(color) > 0.5
        }
    }

    @JvmStatic
    fun resolveThemeInt(context: Context?, attr: Int, fallbackInt: Int): Int {
        val value = ja.b_2.a(context, attr)
        // Uses the resolved value's raw data, or fallbackInt when the attribute does not resolve.
        return if (value != null) value.data else fallbackInt
    }

    @JvmStatic
    fun resolveViewAttr(view: View, attr: Int): Int {
        return ja.b_2.c(view.context, attr, view.javaClass.canonicalName)
    }

    @JvmStatic
    fun getDeviceType(context: Context): jj.k_2 {
        val screenLayout = context.getResources().getConfiguration().screenLayout
        // The low four bits of screenLayout hold the size class; large and larger screens are TV
        // when the UI mode is television, else TABLET; smaller screens are MOBILE.
        return if ((screenLayout and 15) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) jj.k_2.TV
            else jj.k_2.TABLET
        }
        else jj.k_2.MOBILE
    }

    @JvmStatic
    fun toIntClamped(l: Long): Int {
        return when {
            // Out-of-range values saturate, e.g. 3,000,000,000 becomes Int.MAX_VALUE instead of
            // wrapping.
            l > Int.MAX_VALUE -> Int.MAX_VALUE
            l < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> l.toInt()
        }
    }

    @JvmStatic
    fun getActivityPendingIntent(context: Context, code: Int, intent: Intent, flag: Int = PendingIntent.FLAG_UPDATE_CURRENT): PendingIntent {
        return PendingIntent.getActivity(
            context,
            code,
            intent,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android M on, FLAG_IMMUTABLE is always added to the caller's flag, so the
                // intent cannot be changed by whoever fires it.
                flag or PendingIntent.FLAG_IMMUTABLE
            } else {
                flag
            }
        )
    }

    @JvmStatic
    fun getDefaultBroadcastPendingIntent(context: Context, code: Int, intent: Intent): PendingIntent {
        // Uses the default FLAG_UPDATE_CURRENT, so a matching pending intent keeps its identity
        // but gets the new extras.
        return getBroadcastPendingIntent(context, code, intent);
    }

    @JvmStatic
    fun getBroadcastPendingIntent(context: Context, code: Int, intent: Intent, flag: Int = PendingIntent.FLAG_UPDATE_CURRENT): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            code,
            intent,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag or PendingIntent.FLAG_IMMUTABLE
            } else {
                flag
            }
        )
    }

    @JvmStatic
    fun getServicePendingIntent(context: Context, code: Int, intent: Intent?, flag: Int = PendingIntent.FLAG_UPDATE_CURRENT): PendingIntent {
        return PendingIntent.getService(
            context,
            code,
            intent,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag or PendingIntent.FLAG_IMMUTABLE
            } else {
                flag
            }
        )
    }

    @JvmStatic
    fun Byte.isAsciiByte(): Boolean = this >= 0

    // False for UTF-8 continuation bytes (0x80..0xBF), true for every other byte.
    @JvmStatic
    fun Byte.isNonContinuationByte(): Boolean = this > -0x41 // this > -65
}
