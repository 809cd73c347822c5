package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are private and required, with no defaults.
 */
data class LearnCard(
    @b_2("heading")
    private val heading: String,

    @b_2("title")
    private val title: String,

    @b_2("line_1")
    private val line1: String,

    @b_2("line_2")
    private val line2: String,

    @b_2("line_3")
    private val line3: String
)
