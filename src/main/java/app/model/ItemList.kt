package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class ItemList() : Serializable{
    /**
     * This is a val defaulting to null that the class never assigns. Java serialization of a
     * non-null list needs every SolutionDetail to be Serializable.
     */
    @b_2("items")
    val items: List<SolutionDetail>? = null
    @b_2("name")
    private val name:String=""
}
