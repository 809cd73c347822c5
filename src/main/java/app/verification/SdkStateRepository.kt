/*
 * Gives read and write access to SDK state: feature status, device attributes, last sync time,
 * push flag and FCM token.
 */
package app.verification

import app.feature.FeatureStatus
import model.BaseRequest

interface SdkStateRepository {
    fun getFeatureStatus(): FeatureStatus
    fun getDeviceAttributes(): BaseRequest
    fun getLastSyncTime(): Long
    fun setLastSyncTime(value: Long)
    fun isPushEnabled(): Boolean
    fun getFcmToken(): String
    fun setPushEnabled(value: Boolean)
}
