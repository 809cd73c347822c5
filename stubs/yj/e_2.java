// Stand-in for a MoEngage analytics/push SDK string helper under the obfuscated name the app's
// decompiled code uses (`yj.e_2.r(text)` in app/analytics/AnalyticsTracker.kt: "is null or blank").
// A plain helper; nothing is sent anywhere. Drop it once the callers use isNullOrBlank().
package yj;

public final class e_2 {
    private e_2() {
    }

    /** True when the text is null or has only whitespace. */
    public static boolean r(String text) {
        return text == null || text.trim().isEmpty();
    }
}
