/*
 * Contract for saving and reading the push token and its enabled state.
 */
package push

import app.feature.FeatureStatus

interface TokenStore {

    fun getFeatureStatus(): FeatureStatus

    fun saveToken(token: String)

    fun getToken(): String

    fun isEnabled(): Boolean
}
