/*
 * Describes one school's ranking entry from JSON: rank, school name, city, star player, user name,
 * several scores, player totals and nested game details. Only miq, gameDetails and
 * playedSessionPrealgebra are public; the remaining fields are private to the class.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SchoolRankInfo : Serializable {
    @SerializedName("rank")
    private val rank: Int = 0

    @SerializedName("school_name")
    private val schoolName: String = ""

    @SerializedName("city")
    private val city: String = ""

    @SerializedName("star_player")
    private val starPlayer: String = ""

    @SerializedName("user_name")
    private val userName: String = ""

    @SerializedName("miq")
    val miq: Int = 0

    @SerializedName("max_score_prealgebra")
    private val maxScorePrealgebra: Int = 0

    @SerializedName("school_score")
    private val schoolScore: Int = 0

    @SerializedName("school_high_score")
    private val schoolHighScore: Int = 0

    @SerializedName("game_details")
    val gameDetails: GameInfo? = null

    /**
     * Typed as List<Any>, so Gson fills it with its default object forms: maps for JSON objects,
     * strings for text and doubles for numbers.
     */
    @SerializedName("topUsers")
    private val topUsers: List<Any>? = null

    @SerializedName("played_session_prealgebra")
    val playedSessionPrealgebra: Int = 0

    @SerializedName("total_school_players")
    private val totalSchoolPlayers: Int = 0
}
