/*
 * Appends str, c, value and c2 to sb in that order; for example, ("a", '=', "1", ';') adds "a=1;".
 */
package app.ui.callbacks;

public final class TextBuilderUtils {
    public static void appendPair(StringBuilder sb, String str, char c, String value, char c2) {
        sb.append(str);
        sb.append(c);
        sb.append(value);
        sb.append(c2);
    }
}
