package analytics

import android.content.Context
import app.prefs2.ContextDataProvider
import config.SdkConfig
import core.ComponentHolder
import core.component.SdkComponent
import remoteconfig.RemoteConfig
import storage.LocalStore
import storage.StoreAdapter

/**
 * Sync is allowed only when remote config, the SDK state and the account state are all enabled.
 */
object RemoteSyncGate {
    @JvmStatic
    fun isSyncAllowed(context: Context, remoteConfig: RemoteConfig, config: SdkConfig): Boolean {
        // shared component, created once under the holder's lock
        val sdkComponent = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            // Checked again inside the lock, so two racing first callers store only one component.
            val component = ComponentHolder.component ?: SdkComponent(
                StoreAdapter(LocalStore()),
                ContextDataProvider(context, config),
                config
            )
            ComponentHolder.component = component
            component
        }
        return remoteConfig.isEnabled && sdkComponent.getSdkState().isEnabled && sdkComponent.getAccountState().isEnabled
    }
}
