package app.ui.callbacks;

import app.analytics.WebViewEvent;

public final class EventBusPoster {
    /**
     * Wraps eventType in a new WebViewEvent and passes it to bus.g.
     */
    public static void postEvent(int eventType, org.greenrobot.eventbus.a_2 bus) {
        bus.g(new WebViewEvent(eventType));
    }
}
