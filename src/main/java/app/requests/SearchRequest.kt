/*
 * Gson body for a paged search by board, grade and asset type; page is a var, so one object can be
 * advanced page by page.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class SearchRequest(
    @SerializedName("board_id") val board_id: String,
    @SerializedName("grade_id") val grade_id: String,
    @SerializedName("search_text") val searchText: String?,
    @SerializedName("page") var page: Int,
    @SerializedName("asset_type") val assetType: String

)
