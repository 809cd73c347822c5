/*
 * Shared single instance of another TypedValue2 that holds no fields.
 */
package app.analytics2;

public final class ZeroSingleton implements TypedValue2 {

  public static final ZeroSingleton INSTANCE = new ZeroSingleton();

}
