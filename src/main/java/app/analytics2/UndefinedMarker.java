/*
 * Stateless TypedValue2 marker exposed through one shared static instance.
 */
package app.analytics2;

public final class UndefinedMarker implements TypedValue2 {

    public static final UndefinedMarker instance = new UndefinedMarker();
}
