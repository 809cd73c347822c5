/*
 * Shows the restrict-camera screen with its question list hidden, and closes on either of two
 * taps. Tapping the navigation text logs an analytics event and finishes with RESULT_OK and a
 * callbackTo of ALLQUESTIONS. The icon and the back key finish without setting a result, so the
 * caller gets a cancel.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import com.rentalio.msvgolive.R
import app.databinding.QuestionListBindingBase
import java.util.ArrayList

class RestrictCameraActivity : BaseActivity(), View.OnClickListener {
    lateinit var _view: QuestionListBindingBase
    private val cameraFileList = ArrayList<String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _view = DataBindingUtil.setContentView(this, R.layout.restrict_camera_layout)
        _view.textNavigation.setOnClickListener(this)
        _view.imageIcon.setOnClickListener(this)

        _view.questionsList.setVisibility(View.GONE)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onBackPressed() {
        finish()
    }

    override fun onClick(view: View?) {
        if (view == _view.textNavigation) {
            AnalyticsTracker.trackEvent("Visited Previous questions")
            val intent = Intent()
            intent.putExtra("callbackTo", "ALLQUESTIONS")
            setResult(RESULT_OK, intent)
            this.finish()
        } else if (view == _view.imageIcon) {
            this.finish()
        }
    }
}
