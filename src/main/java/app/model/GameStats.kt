package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class GameStats : Serializable {

    @JsonKey("game_details")
    var gameDetails: GameInfo? = null

    @JsonKey("miq")
    var miq: Int = 0

    @JsonKey("rank")
    var rank: Int = 0

    /**
     * The key reads "schoo_score". The Kotlin name schoolScore differs, and renaming the property
     * leaves the key unchanged.
     */
    @JsonKey("schoo_score")
    var schoolScore: Int = 0

    @JsonKey("total_school")
    var totalSchool: Int = 0

    @JsonKey("total_school_players")
    var totalSchoolPlayers: Int = 0

    @JsonKey("school_high_score")
    var schoolHighScore: Int = 0

    @JsonKey("school_name")
    var schoolName: String = ""

    @JsonKey("city")
    var city: String = ""

    @JsonKey("played_session_prealgebra")
    var playedSessionPrealgebra: Int = 0

    @JsonKey("max_score_prealgebra")
    var maxScorePrealgebra: Int = 0
}
