/*
 * Gson body for a board selection, serialized as country_code and board_id, both starting as null.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class BoardSelectionRequest {
    @SerializedName("country_code")
    private var countryCode: String? = null

    @SerializedName("board_id")
    private var boardId: String? = null
}
