/*
 * Supplies the host activity's ViewModel store, so the fragments of that activity share the same
 * ViewModels; it needs the fragment attached.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
