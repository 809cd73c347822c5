/*
 * Shows a modal error dialog, built from system_error_layout, as soon as an instance is
 * constructed. The message is placed in the third_text view, and tapping retry_button only
 * dismisses the dialog. Nothing is created when the hosting activity is finishing.
 */
package app.videoplayer

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.Typefaces
import com.rentalio.msvgolive.R

class ErrorPopup (private val context: Context, private val message: String?) :
    View.OnClickListener {

    private var alertDialog: AlertDialog? = null
    private lateinit var textDialogClose: TextView
    init {
        Typefaces.getTypeface(context, "msv_font.ttf")!!
        // The context must be an Activity. When it is finishing, this block is skipped, so no
        // click listener is ever registered.
        if(!(context as Activity).isFinishing) {

            val builder = AlertDialog.Builder(context, R.style.DialogStyle)

            builder.setView(R.layout.system_error_layout)
            alertDialog = builder.create()
            val window = alertDialog!!.window
            window!!.setDimAmount(0.5f)

            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.show()

            // Views are looked up only after show(), because an AlertDialog installs its content
            // view when it is shown.
            textDialogClose = alertDialog?.findViewById<View>(R.id.retry_button) as TextView

            val msg = alertDialog?.findViewById<View>(R.id.third_text) as TextView
            msg.text = "" + message

            textDialogClose.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        if (view == textDialogClose) {
            alertDialog?.dismiss()
        }
    }
}
