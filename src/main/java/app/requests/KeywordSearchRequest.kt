package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The property name differs from its JSON key, and only "keyword" is sent.
 */
class KeywordSearchRequest(@JsonKey("keyword") private val keyword_value: String)
