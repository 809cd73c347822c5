package app.analytics

/** The name some callers import for the key-code event [Event]; it is the same class. */
typealias KeyEvent2 = Event
