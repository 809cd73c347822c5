package app.config

import com.google.gson.JsonObject

/** The getConfig envelope ({code, data}), kept as the JSON object it is: its callers read code and data from it. */
typealias CountryConfig = JsonObject
