/*
 * Supplies the host activity's default ViewModel factory when invoked, for activity-scoped
 * ViewModels; requireActivity throws if the fragment is detached.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultFactoryProducer(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
