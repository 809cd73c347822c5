/*
 * A premium-upgrade banner whose title and button label come from AppState.userInfo. The text is
 * read once, in the constructor. A button tap goes to the UpgradeListener registered through
 * setUpgradeCallbackListener.
 */
package com.rentalio.msvgolive.presentation.uiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.rentalio.msvgolive.R

import di.UpgradeListener

import app.prefs.AppState

    class UpGradePremiumBox : RelativeLayout , View.OnClickListener
    {
        lateinit var _upgradeButton: AppCompatButton;
        lateinit var _upgradeText: TextView
        lateinit var _listener:UpgradeListener

        // The text is set from AppState only during construction. Any later change to userInfo
        // does not update an existing box.
        constructor(context: Context? , attr : AttributeSet?) : super(context , attr)
        {
            var view= LayoutInflater.from(getContext()).inflate(
                R.layout.upgrade_premium_box,this
            );

            _upgradeText = view.findViewById(R.id.upgrade_text);
            _upgradeButton = view.findViewById(R.id.button_upgrade)
            // A null userInfo or premiumUserText passes null, which leaves the text empty.
            _upgradeText.setText(AppState.userInfo?.premiumUserText?.title);
            _upgradeButton.setText(AppState.userInfo?.premiumUserText?.cta);
            _upgradeButton.setOnClickListener(this);
        }
        fun setUpgradeCallbackListener(listener:UpgradeListener){
              _listener = listener
        }
        override fun onClick(v: View?) {
             if(v === _upgradeButton){
                // A tap before setUpgradeCallbackListener is called does nothing, instead of
                // throwing on the unset lateinit listener.
                if (this::_listener.isInitialized) {
                    _listener.onUpgrade()
                }
             }
        }

    }
