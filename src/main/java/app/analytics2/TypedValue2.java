/*
 * Declares no members; its type parameter V is used nowhere here.
 */
package app.analytics2;

public interface TypedValue2<V> {}
