package types

/** The kind of content the home screen has open. */
enum class ContentType {
    HOME,
    TESTS,
    PROGRESS,
    PREMIUM
}
