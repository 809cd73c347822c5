// Stand-in for the MoEngage analytics/push SDK's logger under the obfuscated name the app's
// decompiled code uses (`ij.f_2.f(message)` in app/analytics/AnalyticsTracker.kt, `ij.f_2.c(message, e)`
// in app/ui/callbacks/ActionClickListener.kt). A plain stand-in: it keeps the messages in memory and
// sends nothing.
package ij;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private static final List<String> messages = new ArrayList<>();

    private f_2() {
    }

    /** Records an error message. */
    public static void f(String message) {
        synchronized (messages) {
            messages.add(message);
        }
    }

    /** Records an error message with its exception. */
    public static void c(String message, Throwable error) {
        f(error == null ? message : message + " : " + error);
    }

    public static List<String> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public static void clear() {
        synchronized (messages) {
            messages.clear();
        }
    }
}
