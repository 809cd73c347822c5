package com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The crop box over the camera preview: shows its image (if any) with a rectangle drawn along its
 * bounds, so the crop area is the view's own area.
 */
class CropView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = framePaint.strokeWidth / 2
        canvas.drawRect(inset, inset, width - inset, height - inset, framePaint)
    }
}
