/*
 * Prints an exception's stack trace, then reports errorField, the message and the exception's
 * message for analytics.
 */
package app.ui.callbacks;

import checkout.AnalyticsLogger;

public final class ExceptionLogger {

    public static void logException(Exception ex, Exception errorField, String message) {
        ex.printStackTrace();
        AnalyticsLogger.report(errorField, message, ex.getMessage());
    }


}
