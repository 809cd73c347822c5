/*
 * Sets the crop status text to the release prompt when a drag is reported; a release leaves the
 * text as it is.
 */
package app.camera

import android.view.View
import android.widget.TextView
import app.cropping.CropGestureHandler
import com.rentalio.msvgolive.R

internal class CropStatusCallback(val view: View?) : CropGestureHandler.Listener {

    override fun onCropReleased() {}

    override fun onCropDragged() {
        val textView = view?.findViewById<View>(R.id.crop_status_text_view) as TextView?
        textView!!.setText(R.string.release_to_take_photo)
    }

}
