package app.prefs

import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassing keeps HashMap<String, Any> available at runtime despite type erasure.
 */
class HashMapTypeToken : TypeReference<HashMap<String, Any>>()
