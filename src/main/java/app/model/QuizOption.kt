/*
 * Holds an option id and value from JSON plus a selection index.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizOption : Serializable {
    @SerializedName("option_id")
    val optionId: String? = null

    @SerializedName("option_value")
    val optionValue: String? = null
    /**
     * Starts at -1; with no SerializedName, Gson uses the field name.
     */
    @JvmField
    var selectedIndex: Int = -1
}
