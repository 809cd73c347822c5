package app.ui.callbacks;

import app.analytics.WebViewEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventBusPoster {
    /**
     * Wraps eventType in a new WebViewEvent and posts it on bus.
     */
    public static void postEvent(int eventType, EventBus bus) {
        bus.post(new WebViewEvent(eventType));
    }

    // The name some callers use.
    public static void post(int eventType, EventBus bus) {
        postEvent(eventType, bus);
    }
}
