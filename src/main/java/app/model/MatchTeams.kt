/*
 * Names of two teams from JSON; each defaults to an empty string when its key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MatchTeams(
    @SerializedName("team1") val team1 : String = "",
    @SerializedName("team2") val team2 : String = "",
): Serializable
