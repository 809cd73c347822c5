package app.ui.callbacks

import java.util.HashMap

/**
 * As a concrete subclass, it keeps the HashMap<String, Any?> type argument in its generic
 * superclass at runtime.
 */
class HashMapTypeToken : kf.a_2<HashMap<String, Any?>>() {}
