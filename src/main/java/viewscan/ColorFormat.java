package viewscan;

import format.StringFormat;

/**
 * Hex form of an opaque black color.
 */
public final class ColorFormat {
    /**
     * -16777216 masked to unsigned is 4278190080, formatted as "#FF000000".
     */
    public static final String hexFormat = StringFormat.format(new Object[]{-16777216 & 0xffffffffL}, 1, "#%08X",
            "java.lang.String.format(format, *args)");
}
