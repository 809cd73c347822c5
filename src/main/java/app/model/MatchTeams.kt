package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be created with no arguments.
 */
class MatchTeams(
    @b_2("team1") val team1 : String = "",
    @b_2("team2") val team2 : String = "",
): Serializable
