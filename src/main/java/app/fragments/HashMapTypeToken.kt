/*
 * Subclass that keeps the HashMap<String, Any> generic type available for Gson.
 */
package app.fragments

import java.util.HashMap
import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
