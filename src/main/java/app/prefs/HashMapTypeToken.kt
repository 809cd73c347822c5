/*
 * Gson type token for a HashMap of String keys to Any values.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
