/*
 * Shared single instance of a TypedValue2 that holds no fields.
 */
package app.analytics2;

public final class UnsetSingleton implements TypedValue2 {

  public static final UnsetSingleton INSTANCE = new UnsetSingleton();

}
