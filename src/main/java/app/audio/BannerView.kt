/*
 * Shows one tappable banner image for an AppLink and routes taps on it. The init block inflates
 * the banner layout into this view, keeps the image, listens for its clicks and loads the link URL
 * with a placeholder. A tap logs an event, copies plan, details-page, coupon and term into
 * AppFlags, then navigates depending on isLive.
 */
package app.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.Navigation
import app.analytics.EventLogger
import app.model.AppLink
import app.prefs.AppFlags
import app.prefs.AppHelper
import com.rentalio.msvgolive.R

class BannerView(val _bannerDetails: AppLink, context: Context) : RelativeLayout(context), View.OnClickListener {
    lateinit var _thumbImage: AppCompatImageView

    override fun onClick(v: View?) {
        // Any isClicked value other than 1 leaves the banner inert, with no event logged and no
        // navigation.
        if (v == _thumbImage && _bannerDetails.isClicked == 1) {
            //log event
            val data = LinkedHashMap<String, Any>()
            data["Type"] = _bannerDetails.plan.toString()
            EventLogger.logEvent("Home Banner Clicked", data)
            // The flags are written before navigating, so they already hold this banner's values
            // when the destination opens.
            AppFlags.bannerPlan = _bannerDetails.plan.toString()
            AppFlags.bannerUserDetailsPage = _bannerDetails.userDetailsPage.toString()
            AppFlags.bannerCoupon = _bannerDetails.coupon
            AppFlags.bannerTerm = _bannerDetails.term
            if (_bannerDetails.isLive == 1) {
                Navigation.findNavController(_thumbImage).navigate(R.id.action_home_to_live_learning,null,null);
            } else {
                Navigation.findNavController(_thumbImage).navigate(R.id.premium,null,null);
            }
        }
    }

    init {
        val layoutFlater = LayoutInflater.from(context)
        layoutFlater.inflate(R.layout.payment_banner_adapter, this)
        _thumbImage = findViewById(R.id.banner_image)
        _thumbImage.setOnClickListener(this)
        AppHelper.loadImage(_bannerDetails.url, _thumbImage, R.drawable.placeholder_payment)
    }
}
