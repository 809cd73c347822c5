package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class SubtopicItem : Serializable{
    /**
     * Only startTime, totalDuration, image, subtopicName and description are public. startTime is
     * a Long, while totalDuration is a Float.
     */
    @b_2("asset_type")
    private val assetType=0
    @b_2("duration")
    private val duration: Long=0
    @b_2("views")
    private val views: Long=0
    @b_2("asset_id")
    private val assetId: Long=0
    @b_2("start_time")
    val startTime=0L
    @b_2("end_time")
    private val endTime: Long=0
    @b_2("total_duration")
    val totalDuration=0f
    @b_2("image")
    val image: ImageUrls?=null
    @b_2("subtopic_id")
    private val subtopicId=""
    @b_2("subtopic_name")
    val subtopicName=""
    @b_2("short_description")
    private val shortDescription=""
    @b_2("description")
    val description=""
    @b_2("tags")
    private val tags=""
    @b_2("asset_name")
    private val assetName=""
}
