/*
 * Captures the generic type HashMap<String, Any?> so Gson can deserialize into it.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken : TypeToken<HashMap<String, Any?>>() {}
