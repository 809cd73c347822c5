package app.tasks

import android.widget.TextView
import app.camera.CameraFragment
import com.rentalio.msvgolive.R

/** Run shortly after the camera screen resumes: the crop hint goes back to its starting text. */
class ResumeTask(private val fragment: CameraFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.rootView.findViewById<TextView>(R.id.crop_status_text_view)?.setText(R.string.start_dragging_crop)
    }
}
