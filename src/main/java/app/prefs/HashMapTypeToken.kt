package app.prefs

import reflection.TypeReference

/**
 * Subclassing keeps HashMap<String, Any> available at runtime despite type erasure.
 */
class HashMapTypeToken : TypeReference<HashMap<String, Any>>()
