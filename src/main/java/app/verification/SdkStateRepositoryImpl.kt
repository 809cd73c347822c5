/*
 * Answers SdkStateRepository calls by delegating to a shared SdkComponent stored in
 * ComponentHolder, building it on first use from a LocalStore, a ContextDataProvider and the given
 * config. Every method except getDeviceAttributes repeats the same get-or-create step before its
 * own call, so whichever method runs first creates the component and later calls reuse the stored
 * one. Device attributes come from RequestUtils using only the context.
 */
package app.verification

import android.content.Context
import app.feature.FeatureStatus
import app.prefs2.ContextDataProvider
import core.SdkComponent
import dialog.RequestUtils
import localstore.LocalStore
import localstore.StoreAdapter
import model.BaseRequest
import settings.SdkConfig
import storage.ComponentHolder

class SdkStateRepositoryImpl(
    val context: Context,
    val config: SdkConfig,
) : SdkStateRepository {

    override fun getFeatureStatus(): FeatureStatus {
        // Shared component is created once under a lock and cached in ComponentHolder
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            // The second read inside the lock stops two threads that both saw null outside it from
            // each building a component; the first to enter stores one and the other picks it up.
            val instance = ComponentHolder.component
                ?: SdkComponent(LocalStore(StoreAdapter()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }
        return component.getFeatureStatus()
    }

    /**
     * Does not touch the shared component, so it can run before that component exists.
     */
    override fun getDeviceAttributes(): BaseRequest {
        return RequestUtils.getBaseRequest(context)
    }

    override fun getLastSyncTime(): Long {
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(LocalStore(StoreAdapter()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }
        return component.getLastSyncTime()
    }

    override fun setLastSyncTime(value: Long) {
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(LocalStore(StoreAdapter()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }
        // Writes go through the component's localRepository, while getLastSyncTime reads from the
        // component itself.
        component.localRepository.setLastSyncTime(value)
    }

    override fun isPushEnabled(): Boolean {
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(LocalStore(StoreAdapter()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }
        return component.isPushEnabled()
    }

    override fun getFcmToken(): String {
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(LocalStore(StoreAdapter()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }
        // Only the FCM entry of the push tokens is returned.
        return component.getPushTokens().fcmToken
    }

    override fun setPushEnabled(value: Boolean) {
        val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
            val instance = ComponentHolder.component
                ?: SdkComponent(LocalStore(StoreAdapter()), ContextDataProvider(context, config), config)
            ComponentHolder.component = instance
            instance
        }
        component.localRepository.setPushEnabled(value)
    }
}
