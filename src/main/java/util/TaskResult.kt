package util

import com.rentalio.msvgolive.presentation.fragments.PremiumFragment

/** Loads [url] (the payment success page) into the checkout of [fragment] when run. */
class TaskResult(private val fragment: PremiumFragment, private val url: String) : Runnable {
    override fun run() {
        fragment.loadCheckoutUrl(url)
    }
}
