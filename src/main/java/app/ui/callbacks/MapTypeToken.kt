/*
 * Gson type token for a HashMap from String keys to any values.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<HashMap<String, Any>>()
