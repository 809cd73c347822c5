package app.player.chunk;

/**
 * Base {@link MarkerInterface} created from a start and an end value.
 */
public abstract class TimeSpan implements MarkerInterface {

    /**
     * Both arguments are ignored, and no start or end value is kept.
     */
    public TimeSpan(long startTimeUs, long endTimeUs) {
    }
}
