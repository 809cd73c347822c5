package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class QuizOption : Serializable {
    @b_2("option_id")
    val optionId: String? = null

    @b_2("option_value")
    val optionValue: String? = null
    /**
     * Starts at -1, never a valid index, until set.
     */
    @JvmField
    var selectedIndex: Int = -1
}
