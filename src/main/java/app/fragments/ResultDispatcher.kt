/*
 * Acts on a query list response by choosing one of three outcomes. When the list size equals the
 * daily limit, it opens the daily-limit screen. When the approved, unsolved entries reach the
 * per-time cap, it opens the restrict-camera screen with those entries. Otherwise it draws the
 * selected tile into a bitmap, saves it and opens it as a captured image.
 */
package app.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.model.QueryListResponse
import app.prefs.AppState2
import com.rentalio.msvgolive.presentation.activities.DailyLimitActivity
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.RestrictCameraActivity

class ResultDispatcher(
    private val response: QueryListResponse,
    private val fragment: QuizFragment
) {
    fun dispatch() {
        val list = response.data
        // Any other code or missing data returns here, so this method leaves the loader showing.
        if (response.code != 200 || list == null) return
        // Null entries are dropped, but a null isApproved or isSolved throws.
        val approved = list.filter { it != null && it.isApproved!! && !it.isSolved!! }
        when {
            // This is checked first, so a full daily list wins even when the approved cap is also
            // met; for example, a limit of 5 with 5 entries opens the limit screen.
            list.size == AppState2.s2s?.dailyLimit!! -> {
                (fragment.context as HomeActivity).hideLoader()
                Intent(fragment.requireActivity(), DailyLimitActivity::class.java)
                    .also { fragment.startActivityForResult(it, 706) }
            }
            // Only approved, unsolved entries count here, and they are passed on as a parcelable
            // list.
            approved.size == AppState2.s2s?.queAtTime!! -> {
                (fragment.context as HomeActivity).hideLoader()
                Intent(fragment.requireActivity(), RestrictCameraActivity::class.java)
                    .putParcelableArrayListExtra("LIST_UNSOLVED", ArrayList(approved))
                    .also { fragment.startActivityForResult(it, 901) }
            }
            else -> {
                // Render the selected item's view into a bitmap
                val v = fragment.layoutManager.findViewByPosition(fragment.tileSelectionPosition)!!
                val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val drawable = v.background
                // The background is drawn first so the view paints over it; with no background,
                // the bitmap is filled white.
                if (drawable == null) canvas.drawColor(Color.WHITE) else drawable.draw(canvas)
                v.draw(canvas)
                try {
                    val path = fragment.saveProfileImage(bitmap)
                    (fragment.context as HomeActivity).openCapturedImage(path, false, "", fragment.topic)
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
        }
    }
}
