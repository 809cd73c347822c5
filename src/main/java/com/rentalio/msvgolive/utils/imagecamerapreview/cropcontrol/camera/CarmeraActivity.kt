package com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.camera.CameraFragment

/**
 * Snap-a-question camera screen: hosts CameraFragment, which takes or picks the photo, crops it
 * and finishes this activity with PROCESSED_BITMAP (the directory of profile.jpg, or "" for
 * "previous questions"). The caller's extras (showPreviousButton, checkPremium) are handed to the
 * fragment as its arguments.
 */
class CarmeraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = CameraFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
