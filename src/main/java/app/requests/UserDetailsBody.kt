/*
 * Sends the app version, which defaults to 0, and toString prints it under a fixed custom label.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class UserDetailsBody(@SerializedName("app_version") private val appVersion: Int = 0) {
	override fun toString(): String = "RequestBodyUserDetails(appVersion=$appVersion)"
}
