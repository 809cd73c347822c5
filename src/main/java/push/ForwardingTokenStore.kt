/*
 * Passes each TokenStore call unchanged to the wrapped delegate, adding no behavior, so any
 * TokenStore can be wrapped.
 */
package push

import app.feature.FeatureStatus

class ForwardingTokenStore(
    val delegate: TokenStore
) : TokenStore {

    override fun getFeatureStatus(): FeatureStatus {
        return delegate.getFeatureStatus()
    }

    override fun saveToken(token: String) {
        delegate.saveToken(token)
    }

    override fun getToken(): String {
        return delegate.getToken()
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }
}
