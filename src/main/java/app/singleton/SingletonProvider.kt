/*
 * Caches one instance per provider. The first get builds it while holding the provider's lock, and
 * later calls return the same value. create reuses the cached value when one exists.
 */
package app.singleton

import c6.ResponseCallback
import ip.ProviderFactory

class SingletonProvider<T>(builderFactory: ProviderFactory<T>) : ProviderBase<T>(builderFactory) {
    var value: T? = null

    override fun create(context: ResponseCallback): T {
        return value ?: super.create(context)
    }

    override fun get(context: ResponseCallback): T {
        synchronized(this) {
            if (value == null) {
                value = create(context)
            }
        }

        return value
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
