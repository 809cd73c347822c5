package app.analytics

/** The name some callers import for [Response] (code and message); it is the same class. */
typealias ApiResponse = Response
