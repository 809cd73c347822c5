package pages

/** The page the home screen shows; fragments report it to the host when they come into view. */
enum class PageType {
    HOME,
    CHAPTER_LISTING,
    CHAPTER_RESOURCE,
    TOPIC_VIDEO,
    CHAPTER_TEST,
    TESTS,
    PROGRESS,
    PREMIUM,
    SEARCH,
    LIVE_LEARNING,
    MATH_GYM,
    RANK_FRAG,
    JOURNEY,
    SUB_JOURNEY,
    TARGET_NAVIGATION,
    PROFILE_HOME,
    NPS,
    WITTY
}
