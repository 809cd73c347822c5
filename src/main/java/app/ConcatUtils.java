/*
 * Builds a StringBuilder holding prefix, number in decimal, then suffix.
 */
package app;

public final class ConcatUtils {

    public static StringBuilder dynamicConcat(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
}
