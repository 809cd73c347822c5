/*
 * Implements TokenStore over one process-wide SdkComponent kept in ComponentHolder: each method
 * first fetches that component, creating it if absent, then reads or writes through it. The
 * component is built from the context and config of whichever store reaches it first, and later
 * stores reuse it unchanged.
 */
package push

import android.content.Context
import app.feature.FeatureStatus
import app.prefs2.ContextDataProvider
import component.SdkComponent
import config.SdkConfig
import storage.ComponentHolder
import store.LocalStore
import store.StoreAdapter

class FcmTokenStore(
    val context: Context,
    val config: SdkConfig
) : TokenStore {

    override fun getFeatureStatus(): FeatureStatus {

        // The shared component is created once, under a lock on the holder.
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            // Re-reading inside the lock lets a thread that lost the race take the instance the
            // winner stored rather than building a second one.
            val instance = ComponentHolder.component
                ?: SdkComponent(StoreAdapter(LocalStore()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }

        return component.getFeatureStatus()
    }

    override fun saveToken(token: String) {

        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(StoreAdapter(LocalStore()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }

        // The token is written under registration_id; getToken reads it back through getPushTokens
        // instead.
        component.store.put(
            "registration_id",
            token
        )
    }

    override fun getToken(): String {

        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(StoreAdapter(LocalStore()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }

        // The cast throws if fcmToken is null or not a String.
        return component.getPushTokens().fcmToken as String
    }

    override fun isEnabled(): Boolean {

        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(StoreAdapter(LocalStore()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }

        return component.getNotificationState().enabled
    }
}
