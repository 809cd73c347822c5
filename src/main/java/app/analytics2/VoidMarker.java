/*
 * A second memberless TypedValue2 marker with its own shared instance.
 */
package app.analytics2;

public final class VoidMarker implements TypedValue2 {

    public static final VoidMarker instance = new VoidMarker();
}
