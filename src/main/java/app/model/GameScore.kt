/*
 * Game score summary holding integer scores, an id, and the number of games played kept as text.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameScore : Serializable {

    @SerializedName("miq")
    var miq: Int = 0

    @SerializedName("highest_score")
    var highestScore: Int = 0

    @SerializedName("user_highest_score")
    var userHighestScore: Int = 0

    @SerializedName("id")
    var id: String = ""

    /**
     * Stored as a String, so it must be parsed before any counting.
     */
    @SerializedName("games_played")
    var gamesPlayed: String = ""
}
