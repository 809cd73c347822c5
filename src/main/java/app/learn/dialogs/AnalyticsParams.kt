package app.learn.dialogs

/**
 * Builds the attribute map of an analytics event from its first key and value; callers add more
 * entries to the returned map. The callers use several names for it.
 */
object AnalyticsParams {
    fun create(key: String, value: Any): LinkedHashMap<String, Any> = linkedMapOf(key to value)
    fun build(key: String, value: Any) = create(key, value)
    fun buildParams(key: String, value: Any) = create(key, value)
    fun params(key: String, value: Any) = create(key, value)
    fun paramsOf(key: String, value: Any) = create(key, value)
}
