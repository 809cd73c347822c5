/*
 * Converts durationMs to seconds via unit from, subtracts that from defaultDuration, then converts
 * the difference to seconds via unit to.
 */
package app.chapterlist;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    public static long secondsDifference(TimeUnit from, long durationMs, long defaultDuration, TimeUnit to) {
        return to.toSeconds(defaultDuration - from.toSeconds(durationMs));
    }
}
