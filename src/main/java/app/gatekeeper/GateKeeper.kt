/*
 * Holds a name with a Boolean value as an immutable record.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
