/*
 * Logs and formats messages and gives access to parts of one delegate object, whose type depends
 * on the constructor: an AnalyticsContext, a ContainerTimer, an AnalyticsTracker or a base URL
 * string. Each method casts the delegate to the type it needs, so only the methods that match the
 * constructor used can run without a ClassCastException. Logging goes to logcat when the tag is
 * loggable. Warnings and errors are also written as compact entries to the context's event store
 * once its preferences are initialized.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import timing.Clock;
import tracking.AnalyticsExecutor;
import tracking.EventBus;

public class TagLogger {
    /**
     * Base address stored by the no-argument constructor and used as the prefix in buildUrl.
     */
    private static final String SVC_GTM_API_URL = "https://www.google-analytics.com";
    public final Object delegate;

    public TagLogger() {
        this.delegate = SVC_GTM_API_URL;
    }

    /**
     * URLEncoder writes spaces as '+', so they are turned into %20; for example, "a b" becomes
     * "a%20b". If UTF-8 is unsupported, the failure is logged and an empty string is returned.
     */
    public static final String urlEncode(String string) {
        try {
            return URLEncoder.encode(string, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            AnalyticsLog.print("Cannot encode the string: " + string);
            return "";
        }
    }

    /**
     * Joins the non-empty parts: the message, then ': ', then the arguments separated by ', '. An
     * empty part adds no separator, so ("Failed", null, 5, "x") gives "Failed: 5, x" and (null,
     * null, 5, null) gives "5".
     */
    public static String formatMessage(String message, Object obj1, Object obj2, Object obj3) {
        String dot = "";
        message = message != null ? message : "";
        String str1 = toLogString(obj1);
        String str2 = toLogString(obj2);
        String str3 = toLogString(obj3);
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            dot = ": ";
        }

        if (!TextUtils.isEmpty(str1)) {
            sb.append(dot).append(str1);
            dot = ", ";
        }

        if (!TextUtils.isEmpty(str2)) {
            sb.append(dot).append(str2);
            dot = ", ";
        }

        if (!TextUtils.isEmpty(str3)) {
            sb.append(dot).append(str3);
        }

        return sb.toString();
    }

    /**
     * Null becomes an empty string, which makes formatMessage skip that argument.
     */
    public static String toLogString(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Boolean) {
            return (Boolean) obj == Boolean.TRUE ? "true" : "false";
        }
        if (obj instanceof Throwable) {
            return ((Throwable) obj).toString();
        }
        return obj.toString();
    }

    /**
     * Logs a debug message to DDMS.
     */
    public void logDebug(String message) {
        log(Log.DEBUG, message, null, null, null);
    }

    /**
     * Needs the AnalyticsTracker constructor.
     */
    public void shutdown() {
        ((AnalyticsTracker) delegate).stop();
    }

    /**
     * Logs a debug message and one argument to DDMS.
     */
    public void logDebugArg(String message, Object obj) {
        log(Log.DEBUG, message, obj, null, null);
    }

    /**
     * Logs a debug message and two arguments to DDMS.
     */
    public void logDebugArgs(String message, Object obj1, Object obj2) {
        log(Log.DEBUG, message, obj1, obj2, null);
    }

    /**
     * Logs an error message to DDMS.
     */
    public void logError(String message) {
        log(Log.ERROR, message, null, null, null);
    }

    /**
     * Logs an error message and one argument to DDMS.
     */
    public void logErrorArg(String message, Object obj) {
        log(Log.ERROR, message, obj, null, null);
    }

    /**
     * Needs the ContainerTimer constructor, and passes the timer's own enabledFlag along with the
     * new value.
     */
    public void setDispatchEnabled(boolean enabled) {
        ((ContainerTimer) delegate).setEnabled(enabled, ((ContainerTimer) delegate).enabledFlag);
    }

    /**
     * Writes a message to DDMs.
     */
    public void log(int level, String message, Object obj1, Object obj2, Object obj3) {
        Preferences eventStore = null;
        AnalyticsContext context = (AnalyticsContext) delegate;
        TagLogger logger = null;
        // Without a context logger, the message goes only to logcat, through the else branch.
        if (context != null) {
            logger = context.logger;
        }

        if (logger != null) {
            String tag = (String) LogTagHolder.instance.tag();
            if (Log.isLoggable(tag, level)) {
                Log.println(level, tag, formatMessage(message, obj1, obj2, obj3));
            }

            // Warnings and above (Log.WARN is 5) are also recorded; lower levels stop after
            // logcat.
            if (level >= Log.WARN) {
                synchronized (logger) {
                    // A null message throws here, although formatMessage by itself accepts null.
                    Objects.requireNonNull(message, "null reference");
                    // 'C' when the network status reports available, otherwise 'c'.
                    char logLevel = logger.getNetworkStatus().isAvailable() ? 'C' : 'c';
                    // Takes the character at the index equal to the level: Log.WARN (5) gives 'W'
                    // and Log.ERROR (6) gives 'E'.
                    char c = "01VDIWEA?".charAt(level);
                    String prefix = LogPrefix.prefix;
                    String log = formatMessage(message, EventStore.sanitize(obj1), EventStore.sanitize(obj2),
                            EventStore.sanitize(obj3));

                    // The entry is "3", the level character, the network character, the prefix,
                    // ":" and the sanitized message. Its length is the prefix length plus the
                    // message length plus 4, which matches the capacity given.
                    String entry = new StringBuilder(1 + String.valueOf(prefix).length() +
                            String.valueOf(log).length() + 3).
                            append("3").append(c).append(logLevel).append(prefix).append(":").
                            append(log).
                            toString();

                    // Entries are capped at 1024 characters, so a 1500-character entry keeps only
                    // its first 1024.
                    if (entry.length() > 1024) {
                        entry = entry.substring(0, 1024);
                    }

                    AnalyticsContext gtmContext = (AnalyticsContext) logger.delegate;
                    InitializableLogger p = gtmContext.preferences;
                    // The entry is stored only when the preferences exist and are initialized;
                    // otherwise it is dropped without notice.
                    if (p != null && p.isInitialized()) {
                        eventStore = gtmContext.preferences;
                    }

                    if (eventStore != null) {
                        eventStore.logWriter.write(entry);
                    }
                    EventStore sanitizer = (EventStore) logger;
                }

                return;
            }
        } else {
            String tag = (String) LogTagHolder.instance.tag();
            if (Log.isLoggable(tag, level)) {
                Log.println(level, tag, formatMessage(message, obj1, obj2, obj3));
            }
        }
    }

    /**
     * These accessors need the AnalyticsContext constructor.
     */
    public Context getContext() {
        return ((AnalyticsContext) delegate).context;
    }

    public EventBus getEventBus() {
        return ((AnalyticsContext) delegate).getEventBus();
    }

    public AnalyticsExecutor getDispatcher() {
        return ((AnalyticsContext)delegate).getDispatcher();
    }

    public TrackerHolder getAnalyticsLogger() {
        return ((AnalyticsContext)delegate).getTrackerHolder();
    }

    public GuestUserData getNetworkStatus() {
        return ((AnalyticsContext)delegate).networkStatus;
    }

    public void logErrorArgs(String message, Object obj1, Object obj2) {
        log(Log.ERROR, message, obj1, obj2, null);
    }

    public EventStore getEventStore() {
        return ((AnalyticsContext)delegate).getEventStore();
    }

    public void logVerbose(String message) {
        log(Log.VERBOSE, message, null, null, null);
    }

    public void logVerboseArg(String message, Object obj) {
        log(Log.VERBOSE, message, obj, null, null);
    }

    public Preferences getPreferences() {
        AnalyticsContext gtmContext = (AnalyticsContext) delegate;
        // Both this getter and getTagContainer pass their component through
        // AnalyticsContext.requireInitialized before returning it.
        AnalyticsContext.requireInitialized(gtmContext.preferences);
        return gtmContext.preferences;
    }

    public CampaignQueryRequest getTagContainer() {
        AnalyticsContext gtmContext = (AnalyticsContext) delegate;
        AnalyticsContext.requireInitialized(gtmContext.tagContainer);
        return gtmContext.tagContainer;
    }

    public Clock getClock() {
        return ((AnalyticsContext)delegate).clock;
    }

    public void logWarning(String message) {
        log(Log.WARN, message, null, null, null);
    }

    public void logWarningArg(String message, Object obj) {
        log(Log.WARN, message, obj, null, null);
    }

    public void logWarningArgs(String message, Object obj1, Object obj2) {
        log(Log.WARN, message, obj1, obj2, null);
    }

    public String buildUrl(final UrlParams urlParams) {
        String queryParameters;
        // In debug mode the precomputed query is used unchanged; the built query applies only
        // otherwise.
        if (urlParams.isDebug) {
            queryParameters = urlParams.precomputedQuery;
        } else {
            // A blank or whitespace-only page version is sent as -1; otherwise its trimmed value
            // is used.
            final String version = !urlParams.pageVersion.trim().equals("") ? urlParams.pageVersion.trim() : "-1";
            final StringBuilder builder = new StringBuilder();
            // When idKey is set, it replaces the default parameter name id.
            if (urlParams.idKey != null) {
                builder.append(urlParams.idKey);
            } else {
                builder.append("id");
            }
            builder.append("=");
            builder.append(urlEncode(urlParams.containerId));
            builder.append("&pv=");
            builder.append(urlEncode(version));
            builder.append("&rv=5.0");
            if (urlParams.isDebug) {
                builder.append("&gtm_debug=x");
            }
            queryParameters = builder.toString();
        }

        // Only the no-argument constructor stores a String delegate, so this cast needs such an
        // instance. For example, containerId "C1" with a blank page version gives the base address
        // followed by /gtm/android?id=C1&pv=-1&rv=5.0.
        return (String) delegate + "/gtm/android?" + queryParameters;
    }

    public TagLogger(AnalyticsContext gtmContext) {
        // A null context fails here at once rather than at the first cast.
        this.delegate = Objects.requireNonNull(gtmContext, "null reference");
    }

    /**
     * No null check here or in the tracker constructor, so a null argument surfaces only when a
     * method dereferences it.
     */
    public TagLogger(ContainerTimer containerTimer) {
        this.delegate = containerTimer;
    }

    public TagLogger(AnalyticsTracker tracker) {
        this.delegate = tracker;
    }

}
