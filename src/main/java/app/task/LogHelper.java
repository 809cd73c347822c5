package app.task;

import logging.Logger;

public final class LogHelper {
    /**
     * The builder is changed in place, and the appended text stays in it after logging.
     */
    public static void appendAndLog(StringBuilder builder, String first, String second) {
        // Appends both strings to the builder and logs the resulting string at debug level.
        Logger.debug(builder.append(first).append(second).toString());
    }
}
