/*
 * Supplies the CloudRepository from the Koin container of the given component, with no qualifier
 * or parameters, as the initializer for a lazy delegate.
 */
package app.ui.callbacks

import android.content.ComponentCallbacks
import app.cloud.CloudRepository
import org.koin.android.ext.android.getKoin

class InstallServiceLazy(
    private val callbacks: ComponentCallbacks
) : Function0<CloudRepository> {

    override fun invoke(): CloudRepository {
        return callbacks.getKoin().get(CloudRepository::class, null, null)
    }
}
