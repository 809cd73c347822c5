/*
 * Per-user game statistics: the game's details, the user's score and rank, school-level
 * comparisons and prealgebra session figures. Every Int defaults to 0, so an absent key reads the
 * same as a real zero.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameStats : Serializable {

    @SerializedName("game_details")
    var gameDetails: GameInfo? = null

    @SerializedName("miq")
    var miq: Int = 0

    @SerializedName("rank")
    var rank: Int = 0

    /**
     * The annotation text, not the property name, picks the JSON key; editing the annotation
     * changes which key is read.
     */
    @SerializedName("schoo_score")
    var schoolScore: Int = 0

    @SerializedName("total_school")
    var totalSchool: Int = 0

    @SerializedName("total_school_players")
    var totalSchoolPlayers: Int = 0

    @SerializedName("school_high_score")
    var schoolHighScore: Int = 0

    @SerializedName("school_name")
    var schoolName: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("played_session_prealgebra")
    var playedSessionPrealgebra: Int = 0

    @SerializedName("max_score_prealgebra")
    var maxScorePrealgebra: Int = 0
}
