/*
 * Captures the HashMap<String, Any> type so Gson can deserialize JSON maps.
 */
package app.viewmodel

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
