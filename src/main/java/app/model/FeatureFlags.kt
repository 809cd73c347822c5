/*
 * Holds integer switches read from JSON, each starting at 1, so a flag whose key is absent keeps
 * the value 1.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Five flags are private and four are public; only chapterExpandTopicFlag and the three topic
 * flags can be read by other code.
 */
class FeatureFlags {
    @SerializedName("homepage_schoolname_flag")
    private val homepageSchoolnameFlag: Int = 1

    @SerializedName("homepage_analytics_flag")
    private val homepageAnalyticsFlag: Int = 1

    @SerializedName("homepage_bbt_bbc_flag")
    private val homepageBbtBbcFlag: Int = 1

    @SerializedName("homepage_book_info_flag")
    private val homepageBookInfoFlag: Int = 1

    @SerializedName("chapter_expand_topic_flag")
    val chapterExpandTopicFlag: Int = 1

    @SerializedName("topic_description_flag")
    val topicDescriptionFlag: Int = 1

    @SerializedName("topic_subtopic_flag")
    val topicSubtopicFlag: Int = 1

    @SerializedName("topic_rapid_rewise_flag")
    val topicRapidRewiseFlag: Int = 1

    @SerializedName("learn_bbt_bbc_flag")
    private val learnBbtBbcFlag: Int = 1
}
