package app.ui.callbacks

import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes a_2's type argument to a nullable HashMap with nullable keys and values.
 */
class StringObjectMapType : a_2<HashMap<String?, Any?>?>()
