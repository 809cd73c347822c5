package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both ids are kept as text, with empty defaults.
 */
class AssetInfo: Serializable {

    @JsonKey("asset_type")
    var assetType:String = ""
    @JsonKey("asset_id")
    var assetId:String = ""

}
