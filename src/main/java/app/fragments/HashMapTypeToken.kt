package app.fragments

import java.util.HashMap
import com.google.gson.reflect.TypeToken as a_2

class HashMapTypeToken : a_2<HashMap<String, Any>>()
