/*
 * Forwards to Theme.rebase, which reapplies the theme's styles against its resources' current
 * configuration.
 */
package app.util;

import android.content.res.Resources;

public class ThemeCompat {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
