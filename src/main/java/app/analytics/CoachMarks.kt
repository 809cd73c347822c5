/*
 * Shows a coach-mark showcase anchored to a view and records, in the coach_page_msv_pref
 * preferences, which of three pages (home, chapter listing, concept video) has shown one.
 * showCoachMarks marks its page first, then builds and shows the showcase. It wires in
 * CoachMarkListener so that user actions reach the caller's callback and are logged to
 * AnalyticsTracker with a Page On attribute. Once all three page flags are stored, it writes
 * SP_NEW_USER as false, so isNewUser, and with it shouldShowCoachMarks, returns false until that
 * key is stored true again. The is* readers return false whenever the preference read throws.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import java.lang.ref.WeakReference

class CoachMarks {
    /**
     * Passes each showcase action to callback with a code: 0 from d, 1 from c, and 2 from both b
     * and a. Handlers d, b and a also log an analytics event.
     */
    class CoachMarkListener(private val callback: (Int, b6.d_2) -> Unit, private val from: String) : b6.e_2 {
        override fun d(bubbleShowCase: b6.d_2) {
            callback(0, bubbleShowCase)
            val coachMarks = from
            val firebaseEventAttributes = mutableMapOf<String, Any>()
            // Maps from to a Page On label. Any other from value leaves the map empty, and the
            // event is still tracked without attributes.
            when (coachMarks) {
                "From_Home" -> {
                    firebaseEventAttributes.put("Page On", "Home Page")
                }
                "From_Concept_Video" -> {
                    firebaseEventAttributes.put("Page On", "Concept Video Page")
                }
                "From_Chapter_Listing" -> {
                    firebaseEventAttributes.put("Page On", "Index Page")
                }
            }
            AnalyticsTracker.trackEventWithAttributes("Coach marks clicked", firebaseEventAttributes)
        }
        /**
         * Only forwards code 1; unlike the other three handlers, it logs no event.
         */
        override fun c(bubbleShowCase: b6.d_2) {
            callback(1, bubbleShowCase)

        }
        override fun b(bubbleShowCase: b6.d_2) {
            callback(2, bubbleShowCase)
            val coachMarks = from
            val firebaseEventAttributes = mutableMapOf<String, Any>()
            when (coachMarks) {
                "From_Home" -> {
                    firebaseEventAttributes.put("Page On", "Home Page")
                }
                "From_Concept_Video" -> {
                    firebaseEventAttributes.put("Page On", "Concept Video Page")
                }
                "From_Chapter_Listing" -> {
                    firebaseEventAttributes.put("Page On", "Index Page")
                }
            }
            AnalyticsTracker.trackEventWithAttributes("Coach marks declined", firebaseEventAttributes)
        }
        /**
         * Sends the same code and event as b, so the caller cannot tell a from b by the code
         * alone.
         */
        override fun a(bubbleShowCase: b6.d_2) {
            callback(2, bubbleShowCase)
            val coachMarks = from
            val firebaseEventAttributes = mutableMapOf<String, Any>()
            when (coachMarks) {
                "From_Home" -> {
                    firebaseEventAttributes.put("Page On", "Home Page")
                }
                "From_Concept_Video" -> {
                    firebaseEventAttributes.put("Page On", "Concept Video Page")
                }
                "From_Chapter_Listing" -> {
                    firebaseEventAttributes.put("Page On", "Index Page")
                }
            }
            AnalyticsTracker.trackEventWithAttributes("Coach marks declined", firebaseEventAttributes)
        }
    }
    companion object {
        fun showCoachMarks(
            activity: Activity,
            view: View,
            order: String,
            from: String,
            callback: (Int, b6.d_2) -> Unit
        ) {
            // The page flag is written before the showcase is built. A from value other than the
            // three names writes no flag.
            if (from.equals("From_Home")) {
                try {
                    // The condition always selects coach_page_msv_pref, the same file the readers
                    // below use. commit writes synchronously.
                    val pref = activity.getSharedPreferences(
                        if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                        Context.MODE_PRIVATE
                    )
                    val editor: SharedPreferences.Editor = pref.edit()
                    editor.putBoolean("SP_COACH_PAGE_HOME", true)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (from.equals("From_Chapter_Listing")) {
                try {
                    val pref = activity.getSharedPreferences(
                        if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                        Context.MODE_PRIVATE
                    )
                    val editor: SharedPreferences.Editor = pref.edit()
                    editor.putBoolean("SP_COACH_PAGE_CHAPTER_LISTING", true)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (from.equals("From_Concept_Video")) {
                try {
                    val pref = activity.getSharedPreferences(
                        if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                        Context.MODE_PRIVATE
                    )
                    val editor: SharedPreferences.Editor = pref.edit()
                    editor.putBoolean("SP_COACH_PAGE_CONCEPT_VIDEO", true)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Copies order, a weak reference to view, from and a CoachMarkListener onto the
            // builder before the showcase is created from it below.
            val spotlights = unnamed.b_2(activity)
            spotlights.b = order
            spotlights.g = WeakReference(view) //Anchor to View
            spotlights.e = from
            spotlights.h = CoachMarkListener(callback, from)
            // Only unset values are replaced with true, so values already present on the builder
            // are kept.
            if (spotlights.c == null) {
                spotlights.c = true
            }
            if (spotlights.d == null) {
                spotlights.d = true
            }

            val show = b6.d_2(spotlights)
            val targetView = spotlights.g
            if (targetView != null) {
                val anchor = targetView.get()!!
                // Shows at once only when both dimensions are non-zero; a 0x0 or 300x0 anchor
                // takes the deferred path below.
                if (anchor.height != 0 && anchor.width != 0) {
                    show.k()
                } else {
                    // show once the anchor view has been laid out
                    spotlights.i = unnamed.a_2(show, anchor, spotlights)
                    anchor.viewTreeObserver.addOnGlobalLayoutListener(spotlights.i)
                }
            } else {
                show.k()
            }

            // Home's flag is read straight from coach_page_msv_pref, and together with the chapter
            // and concept checks it decides whether all three pages are done. Example: Home and
            // Chapter Listing were shown earlier, and this call from From_Concept_Video stored its
            // flag above, so all three read true and SP_NEW_USER becomes false.
            var coachMarkShow = false
            try {
                val pref = activity.getSharedPreferences("coach_page_msv_pref", Context.MODE_PRIVATE)
                coachMarkShow = pref.getBoolean("SP_COACH_PAGE_HOME", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (coachMarkShow && isChapterListingSaved(activity) && isConceptVideoSaved(activity)) {
                try {
                    val pref = activity.getSharedPreferences(
                        if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                        Context.MODE_PRIVATE
                    )
                    val editor: SharedPreferences.Editor = pref.edit()
                    editor.putBoolean("SP_NEW_USER", false)
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Code -1 hands the caller the showcase after it has been shown or scheduled, before
            // any user action produces 0, 1 or 2.
            callback(-1, show)
        }

        /**
         * True only when SP_NEW_USER is stored true and the concept video flag is not. This class
         * itself only ever stores false in SP_NEW_USER.
         */
        fun shouldShowCoachMarks(context: Context): Boolean {
            return isNewUser(context) &&
                    !isConceptVideoSaved(context)
        }

        /** The name some callers use for [shouldShowCoachMarks]. */
        fun shouldShow(context: Context): Boolean = shouldShowCoachMarks(context)

        /**
         * Returns false when the key is absent or the read throws; the exception is printed, not
         * rethrown.
         */
        fun isNewUser(context: Context): Boolean {
            var isSaved = false
            try {
                val pref = context.getSharedPreferences(
                    if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                    Context.MODE_PRIVATE
                )
                isSaved = pref.getBoolean("SP_NEW_USER", false)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isSaved
        }

        /**
         * Reads the flag that showCoachMarks stores for From_Chapter_Listing; returns false when
         * the key is absent or on failure.
         */
        fun isChapterListingSaved(context: Context): Boolean {
            var isSaved = false
            try {
                val pref = context.getSharedPreferences(
                    if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                    Context.MODE_PRIVATE
                )
                isSaved = pref.getBoolean("SP_COACH_PAGE_CHAPTER_LISTING", false)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isSaved
        }

        /**
         * Reads the flag that showCoachMarks stores for From_Concept_Video; returns false when the
         * key is absent or on failure.
         */
        fun isConceptVideoSaved(context: Context): Boolean {
            var isSaved = false
            try {
                val pref = context.getSharedPreferences(
                    if ("coach_page_msv_pref".isNotEmpty()) "coach_page_msv_pref" else "msv_pref",
                    Context.MODE_PRIVATE
                )
                isSaved = pref.getBoolean("SP_COACH_PAGE_CONCEPT_VIDEO", false)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isSaved
        }
    }
}
