/*
 * Builds a request from an existing BaseRequest plus an encryption-enabled flag.
 */
package app.network

import yf.BaseRequest

data class ConfigApiRequest(private val baseRequest: BaseRequest, val isEncryptionEnabled: Boolean): BaseRequest(baseRequest)
