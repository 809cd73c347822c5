/*
 * Shows the same modal system_error_layout dialog as ErrorPopup on construction, unless the
 * activity is finishing. Here, tapping retry_button dismisses the dialog and then calls the
 * ProfileListener's onRetry.
 */
package app.videoplayer

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.Typefaces
import listeners.ProfileListener
import com.rentalio.msvgolive.R

class SystemErrorPopup (private val context: Context, private val message: String, private val systemErrorPopUpCallback: ProfileListener) :
    View.OnClickListener {

    private var alertDialog: AlertDialog? = null
    private lateinit var textDialogClose: TextView
    init {
        Typefaces.getTypeface(context, "msv_font.ttf")!!
        if(!(context as Activity).isFinishing) {

            val builder = AlertDialog.Builder(context, R.style.DialogStyle)
            builder.setView(R.layout.system_error_layout)

            alertDialog = builder.create()
            val window = alertDialog!!.window
            window!!.setDimAmount(0.5f)

            // Touches outside the dialog do not close it, so onRetry is reached only through the
            // retry button.
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.show()

            textDialogClose = alertDialog?.findViewById<View>(R.id.retry_button) as TextView

            val message = alertDialog?.findViewById<View>(R.id.third_text) as TextView
            // this.message is needed because the local view named message shadows the
            // constructor's text.
            message.text = ""+this.message

            textDialogClose.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        if (view == textDialogClose) {
            alertDialog?.dismiss()
            // Runs once per tap of retry_button, after the dialog has been dismissed.
            systemErrorPopUpCallback.onRetry()
        }
    }
}
