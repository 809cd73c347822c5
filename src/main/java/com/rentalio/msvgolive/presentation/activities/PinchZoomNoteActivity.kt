/*
 * Shows one image, loaded from the URL passed as the "IMAGE_URL_ZOOM" extra, in the layout's
 * zooming image view.
 */
package com.rentalio.msvgolive.presentation.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ZoomBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import app.ui.callbacks.BaseActivity

class PinchZoomNoteActivity: BaseActivity(), View.OnClickListener {
    lateinit var binding: ZoomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.note_pinch_zoom_layout)
        // The extra is cast straight to String, so it must be present and must be a String, or
        // this line throws.
        val imageUrl = intent.extras?.get("IMAGE_URL_ZOOM") as String

        // Glide gets the application context from FacebookSdk; thumbnail(0.5f) shows a half-size
        // version first, and DiskCacheStrategy.DATA caches the downloaded original.
        Glide.with(FacebookSdk.getApplicationContext())
            .load(imageUrl)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.zoomingImageVw)

    }

    override fun onClick(v: View?) {
    }
}
