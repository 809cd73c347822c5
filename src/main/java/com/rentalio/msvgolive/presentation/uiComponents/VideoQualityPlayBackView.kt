/*
 * A playback settings panel that applies a custom font to its close label. It implements
 * FrameSelectionListener and SpeedSelectionListener, and it relays frame selections, speed
 * selections and close taps to a single VideoQualityListener. setEventListeners must be called
 * before any of these events arrive, because the lateinit listener throws if it is read while
 * unset.
 */
package com.rentalio.msvgolive.presentation.uiComponents

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.rentalio.msvgolive.R

import di.FrameSelectionListener
import app.listeners.SpeedSelectionListener
import di.VideoQualityListener

import app.analytics.Typefaces

class VideoQualityPlayBackView : LinearLayout , View.OnClickListener ,
    FrameSelectionListener , SpeedSelectionListener{
    var _context:Context? = null
    lateinit var _listener:VideoQualityListener
    var typeface: Typeface? = null
    constructor(context: Context? ,attrs: AttributeSet?) : super(context , attrs){
        this._context = context
        LayoutInflater.from(context).inflate(
          R.layout.video_playback_view , this)
        // The !! throws if the view was built with a null context.
        typeface = Typefaces.getTypeface(_context!!, "msv_font.ttf")
        var closeTxt = findViewById<TextView>(R.id.text_close)

        closeTxt.setTypeface(typeface)
        closeTxt.setAllCaps(false)
        // The close label is forced to a literal "X" with caps disabled, replacing whatever the
        // layout defines.
        closeTxt.setText("X")
        closeTxt.setOnClickListener(this)
    }

    override fun onFrameSelected(
        frameIndex: Int,
        selected: Boolean,
        currentFrameName: String
    ) {
        // Arguments are forwarded unchanged. This throws if setEventListeners has not run yet.
        _listener.onFrameChanged(frameIndex , selected , currentFrameName)
    }

    override fun onSpeedSelected(index: Int, speedValue: String) {
         _listener.onSpeedChanged(index , speedValue)
    }
    override fun onClick(v: View?) {
         // The close view is looked up again on every click rather than stored, so the comparison
         // matches the current child with id text_close.
         if(v == findViewById<TextView>(R.id.text_close)){
            _listener.onClose();
        }
    }

    fun setEventListeners (listenr:VideoQualityListener){
            this._listener = listenr
    }

}
