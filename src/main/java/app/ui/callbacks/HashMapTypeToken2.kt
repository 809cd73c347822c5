/*
 * Gson type token for reading JSON into a HashMap<String, Any>.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken2 : TypeToken<HashMap<String, Any>>()
