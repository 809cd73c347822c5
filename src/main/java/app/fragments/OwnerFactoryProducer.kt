/*
 * Chooses the ViewModel factory for a supplied owner: the owner's own default factory if it has
 * one, otherwise the fragment's default factory.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerFactoryProducer(
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>,
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    /**
     * The owner supplier is called again on every invoke. An owner that does not implement
     * HasDefaultViewModelProviderFactory falls back to the fragment's default factory.
     */
    override fun invoke() =
        (ownerProducer.invoke() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
