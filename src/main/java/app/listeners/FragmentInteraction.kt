package app.listeners

import android.os.Bundle

/** Implemented by the screen (or holder) that hosts a fragment, dialog or row; callers reach it by
 * `context as FragmentInteraction` or a listener field. Each member is called or overridden by some of them. */
interface FragmentInteraction {
    fun onUsageLimitReached() {}
    fun onDialogDismissed(tag: String) {}
    fun onPlanSelected(bundle: Bundle) {}
    fun onAction(code: Int) {}
    fun onFragmentInteraction(code: Int) {}
    fun openScreen(code: Int) {}
    fun onSearchResult(code: Int) {}
    fun onFragmentInteraction() {}
    fun navigateToLogin() {}
    fun hideProgress() {}
    fun onBundleReceived(bundle: Bundle) {}
    fun onPageChanged(direction: Int) {}
    fun onTabChanged(index: Int) {}
    fun handleUpgradeClick() {}
}
