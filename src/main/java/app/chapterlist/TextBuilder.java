/*
 * Joins a long, a char, a string and a char, in that order, into a new StringBuilder.
 */
package app.chapterlist;

public final class TextBuilder {

    public static StringBuilder build(long d, char suffix, String s, char old) {
        return new StringBuilder().append(d).append(suffix).append(s).append(old);
    }
}
