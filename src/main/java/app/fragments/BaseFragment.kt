/*
 * Base fragment whose lifecycle overrides only call through to Fragment, adding a sync check on
 * AppState2 user info.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.prefs.AppState2

open class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * True only when isFree is 1, freeTrialCheck is 1 and isActive is 0; a null userInfo or null
     * link makes it false.
     */
    fun isSyncAllowed() =
        AppState2.userInfo?.subscription?.isFree == 1 && AppState2.userInfo?.freeTrialCheck == 1
                && AppState2.userInfo?.freeTrialValidity?.isActive == 0

    /** Subclasses that cache views drop them here. */
    open fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
