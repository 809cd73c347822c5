package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All three fields are required and non-null, and property names match their keys.
 */
class ContentSearchRequest(@JsonKey("board_id") val board_id: String,
                           @JsonKey("grade_id") val grade_id: String,
                           @JsonKey("search_text") val search_text: String)
