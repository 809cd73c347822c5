/*
 * Wraps a list of SolutionDetail items with a name kept private.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemList() : Serializable{
    @SerializedName("items")
    val items: List<SolutionDetail>? = null
    @SerializedName("name")
    private val name:String=""
}
