/*
 * Builds the more-menu popup: three tinted items feed a MoreMenuAdapter whose taps go to
 * MoreMenuItemListener. The inflated view is measured so the listener learns its height before the
 * popup is shown. The listener must also implement PopupSizeCallback, because the constructor
 * casts it.
 */
package app.videoplayer

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chapterlist.MoreMenuAdapter
import app.model.MoreMenuItem
import app.ui.callbacks.PopupSizeCallback
import com.rentalio.msvgolive.R

class MoreMenuPopup(val context: Context, val listener: MoreMenuListener) : PopupWindow() {

    init {
        // The order lines up with MoreMenuItemListener, whose cases 0, 1 and 2 call gym, IQ and
        // share in the same order these items are added.
        val items = arrayListOf<MoreMenuItem>()
        items.add(
            MoreMenuItem(
                ContextCompat.getColor(context, R.color.yellow_button_color),
                ContextCompat.getDrawable(context, R.drawable.ic_more_liga)!!.mutate().apply {
                    setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.navy_blue_color),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                },
                context.getString(R.string.text_MATH_GYM),
                ContextCompat.getColor(context, R.color.navy_blue_color)
            )
        )

        items.add(
            MoreMenuItem(
                ContextCompat.getColor(context, R.color.green_color),
                ContextCompat.getDrawable(context, R.drawable.ic_more_liga)!!.mutate().apply {
                    setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.navy_blue_color),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                },
                context.getString(R.string.text_Math_IQ),
                ContextCompat.getColor(context, R.color.navy_blue_color)
            )
        )

        items.add(
            MoreMenuItem(
                ContextCompat.getColor(context, R.color.navy_blue_color),
                ContextCompat.getDrawable(context, R.drawable.ic_menu_share)!!.mutate().apply {
                    setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.grayLight),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                },
                context.getString(R.string.text_menu_icon_share),
                ContextCompat.getColor(context, R.color.grayLight)
            )
        )
        val popupView = LayoutInflater.from(context).inflate(R.layout.view_more_menu, null)
        val rvMoreMenu = popupView.findViewById<RecyclerView>(R.id.recyclerViewMoreMenu)

        rvMoreMenu.adapter = MoreMenuAdapter(items, MoreMenuItemListener(this))
        // UNSPECIFIED in both directions lets the view take its natural size, since it has no
        // parent to constrain it yet.
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // measuredHeight is only valid after the measure call above.
        var popupHeight = popupView.measuredHeight
        (listener as PopupSizeCallback).onHeightMeasured(popupHeight)
        contentView = popupView
    }

    /**
     * Implemented by the caller, with one method per menu action; onExtraItemClick is only reached
     * through case 3 of the item listener.
     */
    interface MoreMenuListener {
        fun onIqClick()
        fun onShareClick()
        fun onExtraItemClick()
        fun onGymClick()
    }
}
