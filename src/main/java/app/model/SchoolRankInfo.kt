package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Only miq, gameDetails and playedSessionPrealgebra are public; the rest are private with zero or
 * empty defaults.
 */
class SchoolRankInfo : Serializable {
    @b_2("rank")
    private val rank: Int = 0

    @b_2("school_name")
    private val schoolName: String = ""

    @b_2("city")
    private val city: String = ""

    @b_2("star_player")
    private val starPlayer: String = ""

    @b_2("user_name")
    private val userName: String = ""

    @b_2("miq")
    val miq: Int = 0

    @b_2("max_score_prealgebra")
    private val maxScorePrealgebra: Int = 0

    @b_2("school_score")
    private val schoolScore: Int = 0

    @b_2("school_high_score")
    private val schoolHighScore: Int = 0

    @b_2("game_details")
    val gameDetails: GameInfo? = null

    /**
     * The element type is Any, so entries have no typed structure here.
     */
    @b_2("topUsers")
    private val topUsers: List<Any>? = null

    @b_2("played_session_prealgebra")
    val playedSessionPrealgebra: Int = 0

    @b_2("total_school_players")
    private val totalSchoolPlayers: Int = 0
}
