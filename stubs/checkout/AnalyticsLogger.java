// Stand-in for the Razorpay checkout's analytics logger (imported by the app as
// checkout.AnalyticsLogger), which no registry serves. It records events and errors in memory so
// they can be read back, and sends nothing.
package checkout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AnalyticsLogger {

    private static final List<String> LOGGED = new ArrayList<>();

    private AnalyticsLogger() {
    }

    public static synchronized void logEvent(AnalyticsEvent event) {
        LOGGED.add(event.name());
    }

    public static synchronized void logEventWithData(AnalyticsEvent event, Map<String, Object> data) {
        LOGGED.add(event.name() + " " + data);
    }

    public static synchronized void logError(Exception error, String level, String message) {
        LOGGED.add(level + ": " + message);
    }

    public static synchronized void report(Exception error, String field, String message) {
        LOGGED.add("report " + field + ": " + message);
    }

    public static synchronized List<String> getLogged() {
        return Collections.unmodifiableList(new ArrayList<>(LOGGED));
    }

    public static synchronized void trackEvent(AnalyticsEvent event) {
        LOGGED.add(event.name());
    }

    public static synchronized void reportError(Exception error, String level, String message) {
        LOGGED.add(level + ": " + message);
    }
}
