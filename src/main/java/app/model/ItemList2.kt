package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * code is private with no accessor here, so only the two note lists can be read outside.
 */
class ItemList2 {
    @b_2("code")
    private var code: Int? = null

    @b_2("private")
    var privateItems: List<Note>? = null

    @b_2("public")
    var publicItems: List<Note>? = null
}
