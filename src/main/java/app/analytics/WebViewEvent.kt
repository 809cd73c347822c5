/*
 * Carries one integer event code, with value equality from the data class.
 */
package app.analytics

data class WebViewEvent(val event: Int)
