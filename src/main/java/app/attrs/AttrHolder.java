/*
 * Exposes one public static int array with a single fixed entry.
 */
package app.attrs;

public final class AttrHolder {
    public static final int[] attrs = {2130969671};
}
