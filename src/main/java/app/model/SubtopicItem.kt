/*
 * Describes one subtopic item read from JSON: name, description, image, start time and total
 * duration. Its other keys are read but kept private.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubtopicItem : Serializable{
    @SerializedName("asset_type")
    private val assetType=0
    @SerializedName("duration")
    private val duration: Long=0
    @SerializedName("views")
    private val views: Long=0
    /**
     * asset_id is read as a Long here, so its JSON value must be numeric.
     */
    @SerializedName("asset_id")
    private val assetId: Long=0
    @SerializedName("start_time")
    val startTime=0L
    @SerializedName("end_time")
    private val endTime: Long=0
    /**
     * totalDuration is a Float while startTime is a Long, so the two timing values are read at
     * different types.
     */
    @SerializedName("total_duration")
    val totalDuration=0f
    @SerializedName("image")
    val image: ImageUrls?=null
    @SerializedName("subtopic_id")
    private val subtopicId=""
    @SerializedName("subtopic_name")
    val subtopicName=""
    @SerializedName("short_description")
    private val shortDescription=""
    @SerializedName("description")
    val description=""
    @SerializedName("tags")
    private val tags=""
    @SerializedName("asset_name")
    private val assetName=""
}
