package app.ui.callbacks

import java.util.HashMap

/**
 * The concrete type argument is kept in the class signature, where reflection can read
 * HashMap<String, Any>.
 */
class HashMapTypeToken2 : kf.a_2<HashMap<String, Any>>()
