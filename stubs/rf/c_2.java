// Stand-in for the MoEngage analytics/push SDK's event Properties under the obfuscated name the
// app's decompiled code uses (`rf.c_2(4)` + `.f(name, value)` in app/analytics/AnalyticsTracker.kt).
// A plain stand-in: it is com.moengage.core.Properties, keeps attributes in memory and sends nothing.
// Drop this file once the callers use Properties/addAttribute directly.
package rf;

import com.moengage.core.Properties;

public class c_2 extends Properties {
    /** The int is the decompiled kind code (4 = properties); it is not used. */
    public c_2(int kind) {
    }

    /** Same as {@link Properties#addAttribute(String, Object)}. */
    public c_2 f(String name, Object value) {
        addAttribute(name, value);
        return this;
    }
}
