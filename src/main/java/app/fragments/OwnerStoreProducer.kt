/*
 * Returns the ViewModel store of a supplied owner, calling the supplier on each invoke so the
 * owner is looked up late.
 */
package app.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreProducer(
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke() = ownerProducer.invoke().viewModelStore
}
