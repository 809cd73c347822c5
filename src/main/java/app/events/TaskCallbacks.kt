/*
 * Implements many callback interfaces in one class. The constructor's type picks the behaviour of
 * a few methods, and the rest ignore it. The companion object holds one shared instance per type
 * value. Most methods cast their Any? argument to the type they expect, so passing the wrong type
 * ends in ClassCastException. The bodies range from JSON parsing and token-expiry arithmetic to an
 * insets handler and an installer lookup.
 */
package app.events

import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.FirebaseCommonRegistrar
import com.smartlook.sdk.smartlook.SmartlookBase
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import app.prefs.AppFlags
import q7.n_2
import java.io.IOException
import java.util.Objects

/**
 * Callback shared by several listener interfaces; [type] selects the behaviour
 * of the methods that switch on it.
 */
class TaskCallbacks(@JvmField val type: Int) :
    e2.c_2.b_2,
    r2.a_2,
    n_2.b_2,
    af.f_2.a_2,
    com.google.android.gms.tasks.b_2,
    ee.a_2.a_3,
    hc.a_2.a_3,
    tm.a_2,
    tm.d_2,
    com.google.android.gms.tasks.a_2,
    oh.e_2.a_2,
    jg.i_2,
    tg.g_2.a_2,
    m9.d_2,
    m9.c_2,
    q3.q_2,
    db.a_2 {

    // region: Instances
    companion object {
        @JvmField
        val INSTANCE_ALL = TaskCallbacks(0)
        @JvmField
        val INSTANCE_1 = TaskCallbacks(1)
        @JvmField
        val INSTANCE_3 = TaskCallbacks(3)
        @JvmField
        val INSTANCE_4 = TaskCallbacks(4)
        @JvmField
        val INSTANCE_5 = TaskCallbacks(5)
        @JvmField
        val INSTANCE_6 = TaskCallbacks(6)
        @JvmField
        val INSTANCE_7 = TaskCallbacks(7)
        @JvmField
        val INSTANCE_8 = TaskCallbacks(8)
        @JvmField
        val INSTANCE_9 = TaskCallbacks(9)
        @JvmField
        val INSTANCE_10 = TaskCallbacks(10)
        @JvmField
        val INSTANCE_14 = TaskCallbacks(14)
        @JvmField
        val INSTANCE_15 = TaskCallbacks(15)
        @JvmField
        val INSTANCE_16 = TaskCallbacks(16)
        @JvmField
        val INSTANCE_17 = TaskCallbacks(17)
        @JvmField
        val INSTANCE_18 = TaskCallbacks(18)
        @JvmField
        val INSTANCE_19 = TaskCallbacks(19)
    }
    // endregion
    // region: Functions
    override fun a(e: Exception) {}
    override fun run() = a9.i_2.o("Impression store write success")
    /**
     * type 0 returns a fixed message, 18 returns SmartlookBase.P(), and every other type returns
     * SmartlookBase.i0().
     */
    override fun a(): String = when (type) {
        0 -> "Starting findAvcEncoder() "
        18 -> SmartlookBase.P()
        else -> SmartlookBase.i0()
    }
    override fun c(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean {
        return false
    }
    override fun k(o: Any?): Unit = (o as ig.a_2).c()
    override fun f(noName0: db.i_2): Unit = Unit
    /**
     * Stores the string form of a9.p2_2.j(link) in AppFlags.dynamicLink. a9.p2_2.k is also called
     * on the same link, but its result is not kept.
     */
    override fun b(o: Any?) {
        val link = o as dd.g_2
        val shortLinkUri = a9.p2_2.j(link)
        a9.p2_2.k(link)
        AppFlags.dynamicLink = shortLinkUri.toString()
    }
    override fun n(task: com.google.android.gms.tasks.c_2): Any {
        return 403
    }
    @Throws(IOException::class)
    override fun g(reader: JsonReader): Any {
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name != "filename") {
                if (name != "contents") {
                    reader.skipValue()
                    continue
                }
                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                Objects.requireNonNull(contents, "Null contents")
                continue
            }
            filename = reader.nextString()
            Objects.requireNonNull(filename, "Null filename")
        }
        reader.endObject()
        // Collects the absent fields, e.g. both missing gives " filename contents", which is
        // thrown as IllegalStateException. A repeated key just overwrites the earlier value.
        var missing = if (filename == null) " filename" else ""
        if (contents == null) {
            missing += " contents"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return gc.f_2(filename, contents, null)
    }
    /**
     * type 11 yields a single mg.c_2 built from 0 and Long.MIN_VALUE + 1; any other type yields a
     * single pg.c_2.
     */
    override fun h(): Array<jg.g_2> = when (type) {
        11 -> arrayOf<jg.g_2>(mg.c_2(0, Long.MIN_VALUE + 1))
        else -> arrayOf<jg.g_2>(pg.c_2())
    }
    override fun j(o: Any?): String {
        o as Context
        // When the package manager has no installer name recorded, the result is an empty string
        // and FirebaseCommonRegistrar.a is not called.
        val installerPackageName = o.packageManager.getInstallerPackageName(o.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }
    /**
     * type 1 returns U() of the argument. Any other type treats the argument as the cause and
     * always throws SynchronizationException.
     */
    override fun d(o: Any?): Any? = when (type) {
        1 -> (o as r4.a_2).U()
        else -> {
            val e = o as Throwable
            throw SynchronizationException("Timed out while trying to acquire the lock.", e)
        }
    }
    override fun i(b: ee.b_2?) {
    }
    override fun m(o: Any?): com.google.android.gms.tasks.c_2 {
        val token = o as sb.a_2? ?: throw NullPointerException("null reference")
        // Expiry in milliseconds comes first from token.b with every "s" removed, e.g. "3600s"
        // gives 3600000. If that text is not a number, the code falls back to the exp value minus
        // the iat value, both read via sb.b_2.e from tb.c_2.b(token.a), times 1000.
        val expirationTimeMillis = try {
            (1000 * token.b.replace("s", "").toDouble()).toLong()
        } catch (e: NumberFormatException) {
            val claims = tb.c_2.b(token.a)
            val issuedAtSeconds = sb.b_2.e(claims, "iat")
            val expirationTimeSeconds = sb.b_2.e(claims, "exp")
            val expirationTimeSecondsFromNow = expirationTimeSeconds - issuedAtSeconds
            1000 * expirationTimeSecondsFromNow
        }
        return com.google.android.gms.tasks.d_2.e(sb.b_2(token.a, expirationTimeMillis))
    }
    override fun l(view: View, windowInsets: q3.k0_2): q3.k0_2 {
        // 2 selects the navigation bars inset type
        val navigationBars = windowInsets.b(2)
        // The bottom margin becomes field d of the navigation-bar insets plus 20, e.g. a d of 48
        // gives 68. The handler returns q3.k0_2.b_5 rather than windowInsets.
        val margin = navigationBars.d + 20
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin
        return q3.k0_2.b_5
    }
    /**
     * Returns true only when both o.a() and o.b().a() are non-empty; TextUtils.isEmpty also treats
     * null as empty.
     */
    override fun e(o: Any?): Boolean {
        o as zd.k0_2
        return !TextUtils.isEmpty(o.a()) && !TextUtils.isEmpty(o.b().a())
    }
    // endregion
}
