/*
 * One class whose behaviour depends on what the untyped delegate field holds, chosen by the
 * constructor used. The delegate can be a map of event batches, a rich-notification handler, an
 * AtomicLong time counter, an IdlePool, a Tracker, a ConnectivityReceiver, a list or another
 * provider. Each method casts the delegate to the type it expects, so a method works only on an
 * instance built with that delegate; otherwise the cast throws ClassCastException. The
 * synchronized map methods merge incoming JobRequest events into EventBatch objects, one per key.
 * handleEvent compares a server version with a stored preference and starts a download when they
 * differ.
 */
package app.push3;

import android.content.Context;
import android.util.Log;

import com.facebook.e_2;
import com.facebook.l_2;
import com.moengage.richnotification.internal.RichNotificationHandlerImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import checkout.AnalyticsLogger;
import checkout.BoardRequest;
import checkout.CheckoutConfig;
import checkout.ConfigManager;
import checkout.ConnectivityReceiver;
import checkout.EventCallback;
import checkout.HttpUtils;
import checkout.OtpElfUpdateCallback;
import checkout.PaymentUtils;

import config.ConfigSource;
import config.ConfigValues;

import events.Event;
import events.EventBatch;
import events.EventKey;
import events.JobRequest;
import events.TaskResult;

import log.Logger;

import measurement.Tracker;

import metrics.TimeAccumulator;

import payloads.NotificationPayload;

import pool.IdlePool;

import provider.ValueProvider;

import safety.CrashGuard;

import sdk.SdkValidator;

import templates.NotificationTemplate;

import timeline.AppFlags;
import timeline.EventTimeline;

import ui.Banner;

public class PushManager2 implements ValueProvider, EventTimeline, EventCallback, TimeAccumulator {

    public static PushManager2 instance;

    public Object delegate;

    /**
     * See initByType for which delegate each type number produces.
     */
    public PushManager2(int type) throws IllegalAccessException, InstantiationException {
        initByType(type);
    }

    /**
     * Always builds an IdlePool from the given count, period and unit.
     */
    public PushManager2(int count, long period, TimeUnit unit) {
        initWithTimeout(count, period, unit);
    }

    public PushManager2(Tracker tracker) {
        this.delegate = tracker;
    }

    /**
     * Lazily creates the shared instance with type 0, which falls to the default branch and tries
     * to load the rich-notification handler. The double check inside the class lock keeps racing
     * callers from each building one. Any throwable is rethrown unchanged.
     */
    public static PushManager2 getInstance() {
        try {
            if (instance == null) {
                synchronized (PushManager2.class) {
                    if (instance == null)
                        instance = new PushManager2(0);
                }
            }
            return instance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public PushManager2(Banner delegate) { this.delegate = delegate; }

    public PushManager2(List list) {
        this.delegate = list;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Returns zero delay for every retry count.
     */
    @Override
    public long getDelay(int retryCount) {
        return 0L;
    }

    @Override
    public int getPriority(long time) {
        return -1;
    }

    // The type selects what the delegate holds.
    private void initByType(int type) {
        switch (type) {
            case 1:
                this.delegate = new HashMap();
                return;
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            // Types 2, 3, 5, 6 and 7, and any unlisted value including 0, create the
            // rich-notification handler by reflection. If that fails, the error is logged and
            // delegate stays null, which buildTemplate, hasDelegate and isTemplateSupported treat
            // as having no handler.
            default:
                try {
                    this.delegate = (NotificationTemplateHandler) RichNotificationHandlerImpl.class.newInstance();
                    return;
                } catch (Exception unused) {
                    Logger.e("PushBase_5.3.00_RichNotificationManager loadHandler() : Rich notification module not found.");
                    return;
                }
            // Type 4 leaves the delegate null.
            case 4:
                return;
            case 8:
                this.delegate = new AtomicLong();
                return;
            // Type 9 produces an IdlePool built from a count of 5 and a period of 5 minutes.
            case 9:
                initWithTimeout(5, 5L, TimeUnit.MINUTES);
                return;
        }
    }

    private void initWithTimeout(int count, long period, TimeUnit unit) {
        this.delegate = new IdlePool(count, period, unit);
    }

    public PushManager2(ConnectivityReceiver receiver) {
        this.delegate = receiver;
    }

    public PushManager2(ValueProvider provider) {
        this.delegate = provider;
    }

    @Override
    public Object getConfig() {
        // Expects a ConfigSource delegate and wraps the value it reads.
        return ConfigValues.wrap(((ConfigSource) this.delegate).read());
    }

    @Override
    public List<AppFlags> getEvents(long time) {
        // Returns the delegate list as it is and ignores the time argument.
        return (List) this.delegate;
    }

    public boolean buildTemplate(Context context, NotificationTemplate template) {
        NotificationTemplateHandler handler = (NotificationTemplateHandler) this.delegate;
        // A null delegate, as left by a failed handler load, reports false instead of building.
        if (handler == null)
            return false;
        return handler.buildTemplate(context, template);
    }

    public boolean isDebugLogging() {
        // Debug logging counts as on only when the tracker is enabled and Android allows level 3
        // (Log.DEBUG) for the tracker's log tag.
        return ((Tracker) this.delegate).isEnabled() && Log.isLoggable(((Tracker) this.delegate).getSettings().getLogTag(), 3);
    }

    public boolean hasDelegate() {
        // Returns true when the rich-notification handler loaded.
        return ((NotificationTemplateHandler) this.delegate) != null;
    }

    public boolean isTemplateSupported(Context context, NotificationPayload payload) {
        NotificationTemplateHandler handler = (NotificationTemplateHandler) this.delegate;
        if (handler == null)
            return false;
        return handler.isTemplateSupported(context, payload);
    }

    /**
     * The atomic add keeps concurrent callers from losing time.
     */
    @Override
    public void addTime(long time) {
        ((AtomicLong) this.delegate).getAndAdd(time);
    }

    public synchronized Set<EventKey> getKeys() {
        // Returns the map's live key view rather than a copy, so later puts show through it.
        return ((HashMap) this.delegate).keySet();
    }

    public synchronized EventBatch getSession(EventKey key) {
        return (EventBatch) ((HashMap) this.delegate).get(key);
    }

    /**
     * Sums item counts across all batches and locks each batch while reading it. A batch that
     * CrashGuard blocks, or whose read throws, counts as zero, and the throwable is reported. For
     * example, batches of 3, blocked and 2 give 5.
     */
    public synchronized int countItems() {
        int count = 0;
        for (EventBatch batch : (Collection<EventBatch>) ((HashMap) this.delegate).values()) {
            int size = 0;
            synchronized (batch) {
                if (!CrashGuard.isBlocked(batch)) {
                    try {
                        size = batch.items.size();
                    } catch (Throwable th) {
                        CrashGuard.report(th, batch);
                        size = 0;
                    }
                }
            }
            count += size;
        }
        return count;
    }

    public synchronized EventBatch getOrCreateSession(EventKey key) {
        EventBatch s;
        s = (EventBatch) ((HashMap) this.delegate).get(key);
        // A missing key gets a new batch built from the SDK context after SdkValidator checks
        // initialization. The put below runs on both paths, so an existing batch is simply stored
        // again under the same key.
        if (s == null) {
            HashSet<l_2> enabledSet = e_2.a;
            SdkValidator.checkInitialized();
            Context context = e_2.i;
            s = new EventBatch(com.facebook.internal.a_2.c(context), TaskResult.create(context));
        }
        ((HashMap) this.delegate).put(key, s);
        return s;
    }

    /**
     * A null request, a blocked one, or one whose key set cannot be read adds nothing.
     */
    public synchronized void processRecords(JobRequest request) {
        Set<EventKey> keys;
        if (request == null) {
            return;
        }
        if (CrashGuard.isBlocked(request)) {
            keys = null;
        } else {
            try {
                keys = request.eventsByKey.keySet();
            } catch (Throwable th) {
                CrashGuard.report(th, request);
                keys = null;
            }
        }
        if (keys == null) {
            return;
        }
        // A batch is created for each key before its event list is read, so a key whose list turns
        // out null still ends up with an empty batch.
        for (EventKey key : keys) {
            EventBatch orCreateSession = getOrCreateSession(key);
            List<Event> list;
            if (CrashGuard.isBlocked(request)) {
                list = null;
            } else {
                try {
                    list = request.eventsByKey.get(key);
                } catch (Throwable th2) {
                    CrashGuard.report(th2, request);
                    list = null;
                }
            }
            if (list == null) {
                continue;
            }
            // Events are appended in list order.
            for (Event event : list) {
                orCreateSession.add(event);
            }
        }
    }

    @Override
    public void handleEvent(BoardRequest screen) {
        // The body is the server JSON, and null means there is no version to compare.
        String value = screen.body;
        if (value == null) {
            Log.d("com.razorpay.checkout", "No version received");
            return;
        }
        try {
            String latestVersion = PaymentUtils.getJsonValue(value, "otpelf_version");
            String currentVersion = PaymentUtils.getPreference(((ConnectivityReceiver) this.delegate).context, "otpelf_version");
            // Equal stored and server versions end the check. Any exception from parsing or
            // comparing lands in the catch below, which reports and logs it without retrying.
            if (currentVersion.equals(latestVersion)) {
                Log.d("com.razorpay.checkout", "OTPElf on latest version: " + currentVersion);
                return;
            }
            Log.d("com.razorpay.checkout", "Updating OTPElf");
            ConnectivityReceiver otpElfBridge = (ConnectivityReceiver) this.delegate;
            CheckoutConfig config = ConfigManager.getConfig();
            // Fetches from the configured base URL joined with the path. The callback receives the
            // bridge and the new version.
            HttpUtils.get(config.otpElfBaseUrl + config.otpElfPath, new OtpElfUpdateCallback(otpElfBridge, latestVersion));
        } catch (Exception e) {
            AnalyticsLogger.reportError(e, "error", "Could not extract version from server json");
            Log.e("com.razorpay.checkout", "Could not extract version from server json");
        }
    }

    // Rethrows a throwable unchanged, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
