/*
 * Holds one flag saying whether the SDK feature is enabled.
 */
package app.feature

data class FeatureStatus(val isSdkEnabled: Boolean)
