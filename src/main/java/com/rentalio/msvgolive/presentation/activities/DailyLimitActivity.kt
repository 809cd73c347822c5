/*
 * Shows the daily limit screen and hands the user's choice back to the caller. Tapping the title
 * returns RESULT_OK with callbackTo set to ALLQUESTIONS, and the plan root returns PREMIUM. The
 * image and the back key just finish, so the caller gets the default cancelled result.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import com.rentalio.msvgolive.R
import app.databinding.SubscriptionBaseBinding

class DailyLimitActivity:BaseActivity(), View.OnClickListener {
    lateinit var _view: SubscriptionBaseBinding
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        _view = DataBindingUtil.setContentView(this, R.layout.daily_limit)


        _view.planTitle.setOnClickListener(this)
        _view.planRoot.setOnClickListener(this)
        _view.planImage.setOnClickListener(this)
        // While the plan root stays GONE it cannot be tapped, so the PREMIUM result cannot be
        // produced from this screen.
        _view.planRoot.visibility = View.GONE
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onClick(view: View?) {
        // Only the first two branches attach this intent as a result; the image branch discards
        // it.
        var intent  = Intent()
        if(view == _view.planTitle){
            AnalyticsTracker.trackEvent("Visited Previous questions")
           intent.putExtra("callbackTo","ALLQUESTIONS")
            setResult(RESULT_OK, intent)
            finish()
        }else if(view == _view.planRoot){
            intent.putExtra("callbackTo","PREMIUM")
            setResult(RESULT_OK, intent)
            finish()
        }else if(view == _view.planImage){
            finish()
        }
    }
}
