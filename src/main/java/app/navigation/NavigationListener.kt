package app.navigation

import kotlinx.coroutines.Job
import app.model.HomeApiResponse
import app.model.JSPaymentSelected
import app.model.PaymentOrder
import pages.PageType

/**
 * Implemented by the home screen; its fragments reach it through `context as NavigationListener`.
 * The fragments report the page they show under several names: all of them end in onPageChanged.
 */
interface NavigationListener {
    fun onPageChanged(page: PageType) {}
    fun onScreenShown(page: PageType) = onPageChanged(page)
    fun onPageSelected(page: PageType) = onPageChanged(page)
    fun showPage(page: PageType) = onPageChanged(page)
    fun setPageType(page: PageType) = onPageChanged(page)
    fun openPage(page: PageType) = onPageChanged(page)
    fun onScreenChanged(page: PageType) = onPageChanged(page)
    fun setSelectedPage(page: PageType) = onPageChanged(page)
    fun navigateTo(page: PageType) = onPageChanged(page)

    fun onDataLoaded(response: HomeApiResponse?) {}
    fun onLoadingStarted() {}
    fun onWebViewShown() {}
    fun onUpgradeClick() {}
    fun onUpgradeRequested() {}
    fun openPremium() {}
    fun openSolveDoubts() {}
    fun openMathIq() {}
    fun onNavigate(item: String, requestCode: Int) {}
    fun navigate(page: String, requestCode: Int) {}
    fun onNavigationRequested() {}
    fun onPlayerChanged(player: Job) {}
    fun onJobAttached(job: Job) {}
    fun prepareForPayment() {}
    fun navigateToPayment(paymentSelected: JSPaymentSelected, formData: PaymentOrder?) {}
}
