package app.player.chunk;

/**
 * Declares no methods, so NONE is a shared implementation with no state.
 */
public interface MarkerInterface {

    /**
     * Shared instance without any behaviour of its own.
     */
    MarkerInterface NONE = new MarkerInterface() {};
}
