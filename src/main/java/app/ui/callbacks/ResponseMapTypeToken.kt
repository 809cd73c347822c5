/*
 * Gson type token capturing HashMap<String?, Any?> for map deserialization.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken

internal class ResponseMapTypeToken : TypeToken<HashMap<String?, Any?>?>() {
}
