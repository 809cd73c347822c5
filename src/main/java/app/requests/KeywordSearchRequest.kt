/*
 * Wraps a single search term that Gson writes under the key "keyword".
 */
package app.requests

import com.google.gson.annotations.SerializedName

class KeywordSearchRequest(@SerializedName("keyword") private val keyword_value: String)
