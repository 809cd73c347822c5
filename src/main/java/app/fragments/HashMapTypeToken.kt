package app.fragments

import java.util.HashMap
import kf.a_2

class HashMapTypeToken : a_2<HashMap<String, Any>>()
