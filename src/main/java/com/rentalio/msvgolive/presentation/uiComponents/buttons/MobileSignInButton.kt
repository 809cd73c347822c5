/*
 * Provides a phone-number sign-in view that opens LoginPhoneNoActivity with a slide transition
 * when its inner layout is tapped.
 */
package com.rentalio.msvgolive.presentation.uiComponents.buttons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity

class MobileSignInButton(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnClickListener {

    private val signInBtn: RelativeLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.sign_in_mobile_no_btn, this)
        signInBtn = findViewById(R.id.sign_in_btn_phn)!!
        signInBtn.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view == signInBtn) {
            val intent = Intent(context, LoginPhoneNoActivity::class.java)
            // The cast that follows requires the view's context to be an Activity, and the
            // transition override must come right after startActivity to apply to this launch.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
