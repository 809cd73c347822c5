package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * No serialVersionUID is declared; field changes alter the computed one.
 */
class Note : Serializable {

    @b_2("externalId")
    private val externalId: String? = null

    @b_2("privacy")
    val privacy: String? = null

    @b_2("image_url")
    val imageUrl: String? = null

    @b_2("created_at")
    val createdAt: String? = null

    @b_2("upvote_count")
    val upvoteCount: Int = 0

    /**
     * isUpvote and isFavourite are Int while isDefault is Boolean.
     */
    @b_2("is_upvote")
    val isUpvote: Int = 0

    @b_2("is_default")
    val isDefault: Boolean = false

    /**
     * noteId is Int?, so null is possible, unlike upvoteCount.
     */
    @b_2("note_id")
    val noteId: Int? = null

    @b_2("name")
    val name: String? = null

    @b_2("user_id")
    private val userId: Int? = null

    @b_2("author_name")
    val authorName: String? = null

    @b_2("chapter_id")
    val chapterId: String? = null

    @b_2("is_favourite")
    val isFavourite: Int = 0

    /** 1 for a note that is shown; the notes screen lists only those. */
    @b_2("status")
    val status: Int = 0

    /**
     * Defaults to true, unlike the other flags, which start at 0 or false.
     */
    @b_2("created_by")
    val createdBy: Boolean = true
}
