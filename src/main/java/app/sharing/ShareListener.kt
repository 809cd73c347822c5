package app.sharing

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.rentalio.msvgolive.R

/**
 * Shares the message with the short link once it is built (DispatchTask: math gym and test
 * series). Nothing is shared when the fragment is no longer attached.
 */
class ShareListener(private val fragment: Fragment, private val message: String?) :
    OnSuccessListener<ShortDynamicLink> {

    override fun onSuccess(link: ShortDynamicLink) {
        val context = fragment.context ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, "$message:${link.shortLink}")
        context.startActivity(Intent.createChooser(intent, "choose one"))
    }
}
