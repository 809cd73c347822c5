/*
 * Gson response that splits Note entries into private and public lists, each null when its key is
 * absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ItemList2 {
    @SerializedName("code")
    private var code: Int? = null

    @SerializedName("private")
    var privateItems: List<Note>? = null

    @SerializedName("public")
    var publicItems: List<Note>? = null
}
