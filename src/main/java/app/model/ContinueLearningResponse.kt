/*
 * Model for a response carrying a list of chapters, a status code and a message, with value
 * equality over all three.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ContinueLearningResponse {
    @SerializedName("book")
    val book: List<ChapterData>? = null

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinueLearningResponse) return false
        if (book != other.book) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds book, code and message in that order; for example, a null book, code 1 and a null
        // message give (0 * 31 + 1) * 31 + 0 = 31.
        var result = book?.hashCode() ?: 0
        result = 31 * result + code
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContinueLearningResponse(book=$book, code=$code, message=$message)"
    }
}
