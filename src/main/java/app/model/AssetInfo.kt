/*
 * Pairs an asset type with an asset id, both read as strings and empty when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AssetInfo: Serializable {

    @SerializedName("asset_type")
    var assetType:String = ""
    @SerializedName("asset_id")
    var assetId:String = ""

}
