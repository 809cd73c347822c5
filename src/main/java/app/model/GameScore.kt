package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * id and gamesPlayed are Strings, while the scores are Ints.
 */
class GameScore : Serializable {

    @JsonKey("miq")
    var miq: Int = 0

    @JsonKey("highest_score")
    var highestScore: Int = 0

    @JsonKey("user_highest_score")
    var userHighestScore: Int = 0

    @JsonKey("id")
    var id: String = ""

    @JsonKey("games_played")
    var gamesPlayed: String = ""
}
