/*
 * Reads an integer from Settings.Global, returning defaultValue when the setting is absent. A
 * Kotlin non-null check that reports the parameter as checkName runs first.
 */
package app.text2;

import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsReader {
    public static int getGlobalInt(Context context, String checkName, String settingName, int defaultValue) {
        Intrinsics.checkNotNullParameter(context, checkName);
        return Settings.Global.getInt(context.getContentResolver(), settingName, defaultValue);
    }
}
