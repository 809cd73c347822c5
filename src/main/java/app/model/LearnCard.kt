/*
 * A card of a heading, a title and three text lines from JSON; all properties are private and the
 * class does not implement Serializable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LearnCard(
    @SerializedName("heading")
    private val heading: String,

    @SerializedName("title")
    private val title: String,

    @SerializedName("line_1")
    private val line1: String,

    @SerializedName("line_2")
    private val line2: String,

    @SerializedName("line_3")
    private val line3: String
)
