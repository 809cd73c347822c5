/*
 * A ViewPager whose swipes can be locked and whose height, when the parent leaves it open, wraps
 * the page in currentView up to maxHeight; this height is only recomputed when a measure pass
 * runs.
 */
package com.rentalio.msvgolive.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var swipeLocked = false
    /**
     * 700 dp in pixels, e.g. densityDpi 480 gives 480 / 160 × 700 = 2100.
     */
    val maxHeight: Float = (context.resources.displayMetrics.densityDpi / 160f) * 700
    lateinit var currentView: View

    /**
     * With swipeLocked set, both touch methods return false, so the pager neither intercepts
     * gestures from its pages nor scrolls.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLocked) false else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLocked) false else super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec: Int = heightMeasureSpec
        val mode = View.MeasureSpec.getMode(heightSpec)
        if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST) {
            // Wrap the current page's height, capped at maxHeight.
            super.onMeasure(widthMeasureSpec, heightSpec)
            var height = 0
            // Reading an unassigned currentView throws; the catch logs it and the last call keeps
            // the parent's original spec.
            try {
                if (currentView != null) {
                    currentView.measure(
                        widthMeasureSpec,
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    height = currentView.measuredHeight
                    if (height > maxHeight) {
                        height = maxHeight.toInt()
                    }
                }
                // EXACTLY pins the final measure to the page height, e.g. a 2500 px page at 480
                // dpi becomes 2100 px.
                heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            } catch (e: Exception) {
                Log.e(CustomViewPager::class.simpleName, ": " + e.message)
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
