/*
 * A compound view that inflates a subtitle layout, gives its close text a font loaded through
 * Typefaces, and passes audio and caption choices and close taps on to a SubtitleEventListener.
 * setEventListeners must be called before any callback or tap arrives, because reading the
 * lateinit _listener first throws UninitializedPropertyAccessException.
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

import app.listeners.AudioSelectionListener
import di.AudioListener
import listeners.SubtitleEventListener

import app.analytics.Typefaces

class AudioSubtitledView : LinearLayout, View.OnClickListener, AudioSelectionListener,
    AudioListener
{
    var _context: Context? = null
    lateinit var _listener: SubtitleEventListener
    var typeface: Typeface? = null
    fun setEventListeners(listenr: SubtitleEventListener)
    {
        _listener = listenr
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        _context = context
        val inf = LayoutInflater.from(context)
        inf.inflate(R.layout.audio_subtitle_view, this)
        // If the constructor was given a null context, the non-null assertion throws here.
        typeface = Typefaces.getTypeface(_context!!, "msv_font.ttf")
        val btnClose: TextView = findViewById<View>(R.id.text_close) as TextView
        btnClose.setTypeface(typeface)
        btnClose.setAllCaps(false)
        btnClose.setText("X")
        btnClose.setOnClickListener(this)
    }

    override fun onCcSelected(index: Int, ccName: String) {
        _listener.onCaptionChosen(index, ccName)
    }

    override fun onAudioSelected(index: Int, value: String?) {
        _listener.onAudioChosen(index, value)
    }

    // The close view is found again on each click and compared by identity, so only taps on it
    // reach onClosePressed.
    override fun onClick(v: View?) {
        val btnClose: TextView = findViewById<View>(R.id.text_close) as TextView
        if (v == btnClose) _listener.onClosePressed()
    }
}
