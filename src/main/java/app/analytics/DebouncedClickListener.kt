/*
 * Wraps a click handler so that it fires at most once per 1000 ms.
 */
package app.analytics

import android.view.View

class DebouncedClickListener(listener: (View) -> Unit) : View.OnClickListener {
    private val delay = 1000L
    private val delegate = View.OnClickListener(listener)


    companion object {
        // Shared by all instances, so for example clicks at 5000 and 5600 ms, even on different
        // views, fire only once.
        var lastClickTime: Long = 0L
    }

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()

        if (currentClickTime >= (lastClickTime + delay)) {
            lastClickTime = currentClickTime

            delegate.onClick(v)
        }
    }
}
