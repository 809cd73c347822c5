package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Settings read from data are vals. Only the extraText fields are mutable.
 */
class GameInfo : Serializable{

    @b_2("previous_n_days")
    private val previousNDays: Int=0

    @b_2("game_duration")
    val gameDuration: Int=0

    @b_2("previous_n_weeks")
    private val previousNWeeks: Int=0

    @b_2("show_leaderboard")
    private val showLeaderboard: Boolean=false

    @b_2("sequence_id")
    val sequenceId: Int=0

    @b_2("game_name")
    val gameName: String=""

    @b_2("game_thumbnail")
    val gameThumbnail: String=""

    @b_2("thumb_desc")
    val thumbDesc: String=""

    @b_2("game_desc")
    val gameDesc: String=""

    @b_2("game_id")
    val gameId: String=""


    @b_2("leaderboard_url")
    val leaderboardUrl: String=""

    /**
     * These three fields have no b_2 key, so they are filled locally and start empty.
     */
    var extraText1= ""
    var extraText2= ""
    var extraText3= ""
}
