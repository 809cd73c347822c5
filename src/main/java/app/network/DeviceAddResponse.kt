/*
 * Reports device-add success, with token state null unless supplied.
 */
package app.network

import jj.TokenState

data class DeviceAddResponse(val isSuccess: Boolean, val tokenState: TokenState? = null)
