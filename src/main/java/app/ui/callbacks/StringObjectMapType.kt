package app.ui.callbacks

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to a nullable HashMap with nullable keys and values.
 */
class StringObjectMapType : TypeToken<HashMap<String?, Any?>?>()
