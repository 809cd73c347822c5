/*
 * Plain location values with empty-string defaults and no JSON key annotations.
 */
package app.model

data class CurrentLocationInfo(
    val countryCode:String = "",
    val stateCode:String = "",
    val stateName:String = "",
    val city :String = ""
)
