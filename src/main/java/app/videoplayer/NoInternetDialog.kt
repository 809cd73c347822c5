/*
 * Shows a modal no-internet dialog whose retry button closes it; the constructor does everything,
 * so creating an instance is enough.
 */
package app.videoplayer

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.Typefaces
import com.rentalio.msvgolive.R

class NoInternetDialog(val context: Context, val func: Int) : View.OnClickListener {

    lateinit var textDialogClose: TextView
    var dialog: AlertDialog? = null

    init {
        // Mode 1 only loads the font; every other mode also shows the dialog
        when {
            func != 1 -> {
                Typefaces.getTypeface(this.context, "msv_font.ttf")!!
                // The context must be an Activity; while it is finishing no dialog is built and
                // textDialogClose stays unset.
                if (!(this.context as Activity).isFinishing) {
                    this.dialog = AlertDialog.Builder(this.context, R.style.DialogStyle)
                        .setView(R.layout.no_internet_layout)
                        .create()
                    var window = this.dialog?.window!!
                    window.setDimAmount(0.5f)
                    // Outside taps leave it open, so the retry button is the way this class closes
                    // it.
                    this.dialog?.setCanceledOnTouchOutside(false)
                    this.dialog?.show()
                    // The lookup comes after show because the dialog's content view is only
                    // installed once it is shown.
                    val findViewById =
                        this.dialog?.findViewById<TextView>(R.id.retry_button)
                    this.textDialogClose = findViewById!!
                    findViewById.setOnClickListener(this)
                }
            }

            else -> {
                Typefaces.getTypeface(this.context, "msv_font.ttf")!!
            }
        }
    }

    override fun onClick(view: View) {
        if (view == textDialogClose) {
            this.dialog?.dismiss()
        }
    }
}
