/*
 * Models a note parsed from JSON, with nullable text fields and counters that start at zero; being
 * Serializable, it can be passed whole.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Note : Serializable {

    /**
     * externalId and userId are private, so no code outside the class reads them.
     */
    @SerializedName("externalId")
    private val externalId: String? = null

    @SerializedName("privacy")
    val privacy: String? = null

    @SerializedName("image_url")
    val imageUrl: String? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("upvote_count")
    val upvoteCount: Int = 0

    /**
     * is_upvote and is_favourite arrive as integers, while is_default and created_by are booleans.
     */
    @SerializedName("is_upvote")
    val isUpvote: Int = 0

    @SerializedName("is_default")
    val isDefault: Boolean = false

    /**
     * noteId is nullable, so a note without a note_id key keeps null rather than zero.
     */
    @SerializedName("note_id")
    val noteId: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("user_id")
    private val userId: Int? = null

    @SerializedName("author_name")
    val authorName: String? = null

    @SerializedName("chapter_id")
    val chapterId: String? = null

    @SerializedName("is_favourite")
    val isFavourite: Int = 0

    /** 1 for a note that is shown; the notes screen lists only those. */
    @SerializedName("status")
    val status: Int = 0

    /**
     * createdBy starts as true, so it stays true when the key is absent.
     */
    @SerializedName("created_by")
    val createdBy: Boolean = true
}
