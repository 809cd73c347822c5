package app.analytics

/** The name some callers import for [AnalyticsTracker]; it is the same object. */
typealias AnalyticsLogger = AnalyticsTracker
