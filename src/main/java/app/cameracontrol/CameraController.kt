package app.cameracontrol

import android.content.Intent
import app.camera.CameraFragment

/** Gallery pick for the question camera; the picked image comes back to the fragment as request 300. */
class CameraController(private val fragment: CameraFragment) {
    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        fragment.startActivityForResult(intent, 300)
    }
}
