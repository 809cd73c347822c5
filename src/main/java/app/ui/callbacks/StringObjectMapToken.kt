/*
 * Gson type token that describes a HashMap keyed by String with untyped values.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringObjectMapToken : TypeToken<HashMap<String, Any>>() {
}
