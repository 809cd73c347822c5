/*
 * Bundles board, grade and search text as an immutable body that Gson writes under snake_case
 * keys.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class ContentSearchRequest(@SerializedName("board_id") val board_id: String,
                           @SerializedName("grade_id") val grade_id: String,
                           @SerializedName("search_text") val search_text: String)
