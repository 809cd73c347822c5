package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * page is a var, so one request can be advanced page by page. searchText may be null.
 */
class SearchRequest(
    @b_2("board_id") val board_id: String,
    @b_2("grade_id") val grade_id: String,
    @b_2("search_text") val searchText: String?,
    @b_2("page") var page: Int,
    @b_2("asset_type") val assetType: String

)
