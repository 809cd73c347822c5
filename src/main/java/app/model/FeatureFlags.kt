package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every flag defaults to 1. Only the non-private ones can be read outside this class.
 */
class FeatureFlags {
    @b_2("homepage_schoolname_flag")
    private val homepageSchoolnameFlag: Int = 1

    @b_2("homepage_analytics_flag")
    private val homepageAnalyticsFlag: Int = 1

    @b_2("homepage_bbt_bbc_flag")
    private val homepageBbtBbcFlag: Int = 1

    @b_2("homepage_book_info_flag")
    private val homepageBookInfoFlag: Int = 1

    @b_2("chapter_expand_topic_flag")
    val chapterExpandTopicFlag: Int = 1

    @b_2("topic_description_flag")
    val topicDescriptionFlag: Int = 1

    @b_2("topic_subtopic_flag")
    val topicSubtopicFlag: Int = 1

    @b_2("topic_rapid_rewise_flag")
    val topicRapidRewiseFlag: Int = 1

    @b_2("learn_bbt_bbc_flag")
    private val learnBbtBbcFlag: Int = 1
}
