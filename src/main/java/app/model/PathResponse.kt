/*
 * Response returning a path and an id; every field is nullable, so absent keys read as null.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PathResponse {

    @SerializedName("code")
    var code: Int? = null

    /**
     * The key text differs from the property name; only the annotation decides which key fills it.
     */
    @SerializedName("meessage")
    var message: String? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("id")
    var id: Int? = null
}
