package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are private, nullable and start as null.
 */
class BoardSelectionRequest {
    @b_2("country_code")
    private var countryCode: String? = null

    @b_2("board_id")
    private var boardId: String? = null
}
