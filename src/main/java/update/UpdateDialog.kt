/*
 * Holds one of three kinds of data in the shared fields target and forceUpdate, with mode
 * recording which constructor filled them. The Context constructor builds and shows an update
 * dialog at once. Its cancel button goes to a dismiss listener and its OK button to an action
 * listener that receives this instance. When the update is forced, cancel is hidden, OK is
 * widened, the title becomes the forced-update message and the dialog cannot be cancelled.
 * toString formats only the sender-settings form and falls back to the default for the other
 * modes.
 */
package update

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.callbacks.ActionClickListener
import app.ui.callbacks.DialogDismissClickListener
import com.rentalio.msvgolive.R

class UpdateDialog {

    /**
     * mode stays 0, and target holds the bitmap.
     */
    constructor(target: Bitmap? = null, forceUpdate: Boolean = true) {
        this.target = target
        this.forceUpdate = forceUpdate
    }

    constructor(context: Context, forceUpdate: Boolean) {
        this.mode = 2
        this.target = context
        this.forceUpdate = forceUpdate
        // The context must be an Activity, or the cast throws. The content view is used only as a
        // layout parent, since attachToRoot is false.
        val view: View = LayoutInflater.from(context).inflate(R.layout.app_update_dialog,
            (context as Activity).findViewById(android.R.id.content), false)
        val cancel = view.findViewById<TextView>(R.id.txtCancel)
        val ok = view.findViewById<TextView>(R.id.text_ok)
        val title = view.findViewById<TextView>(R.id.txtTitle)
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(view)
        val dialog: AlertDialog = alertDialogBuilder.create()
        cancel.setOnClickListener(DialogDismissClickListener(dialog, 1))
        ok.setOnClickListener(ActionClickListener(dialog, this))
        if (forceUpdate) {
            cancel.visibility = View.GONE
            // The cast requires OK's parent to be a LinearLayout. A weight of 2 lets OK take the
            // row space left by the hidden cancel.
            val layoutParams = ok.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.weight = 2.toFloat()
            ok.setLayoutParams(layoutParams)
            title.text = context.resources.getString(R.string.force_update_msg)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
        dialog.show()
        // The window is available only once the dialog exists; a transparent window lets the
        // layout's own background show.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Applies in both modes, so a tap outside never dismisses the dialog. Outside forced mode,
        // the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Here forceUpdate carries isRegistrationEnabled and target carries the sender id.
     */
    constructor(isRegistrationEnabled: Boolean, senderId: String?) {
        this.mode = 3
        this.forceUpdate = isRegistrationEnabled
        this.target = senderId
    }

    constructor(isRegistrationEnabled: Boolean) : this(isRegistrationEnabled, "")

    // Set by the constructor used: 0 bitmap holder, 2 update dialog, 3 sender settings.
    @JvmField
    var mode = 0
    @JvmField
    var target: Any? = null
    @JvmField
    var forceUpdate = false

    override fun toString(): String {
        return when (mode) {
            // For UpdateDialog(true, "abc") this gives "(senderId=abc,
            // isRegistrationEnabled=true)".
            3 -> "(senderId=${target as String?}, isRegistrationEnabled=$forceUpdate)"
            else -> super.toString()
        }
    }
}
