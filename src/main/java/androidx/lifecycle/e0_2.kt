/*
 * Lazily resolves a ViewModel: the first read of value calls both producers, asks a
 * ViewModelProvider for the class and caches the result, and later reads return the cache without
 * calling the producers again.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

internal class e0_2<VM : ViewModel> (
    val viewModelClass: KClass<VM>,
    val storeProducer: () -> ViewModelStore,
    val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                viewModel = ViewModelProvider(store, factory).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
