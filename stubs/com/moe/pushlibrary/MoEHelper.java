// Stand-in for the MoEngage analytics/push SDK's MoEHelper (com.moe.pushlibrary.MoEHelper), which no
// registry serves. A plain stand-in: it records events, user attributes and the app status in memory
// so they can be read back, and sends nothing. Besides the public names it has the short names the
// app's decompiled code calls: a(ctx) = getInstance, l = trackEvent, i = setUserAttribute(String),
// f = setUserAttribute(int).
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import status.AppStatus;

public final class MoEHelper {

    /** One tracked event: its name and a copy of its attributes, in insertion order. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> attributes;

        TrackedEvent(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }

    private static MoEHelper instance;

    private final List<TrackedEvent> events = new ArrayList<>();
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private AppStatus appStatus;
    private int logoutCount;

    private MoEHelper() {
    }

    /** One shared instance per process; the context is not needed by this stand-in. */
    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    /** Same as {@link #getInstance(Context)}. */
    public static MoEHelper a(Context context) {
        return getInstance(context);
    }

    /** Drops the shared instance and everything it recorded (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized MoEHelper trackEvent(String eventName, Properties properties) {
        Map<String, Object> attributes =
                properties == null ? Collections.<String, Object>emptyMap() : properties.getAttributes();
        events.add(new TrackedEvent(eventName, attributes));
        return this;
    }

    /** Same as {@link #trackEvent(String, Properties)}. */
    public MoEHelper l(String eventName, Properties properties) {
        return trackEvent(eventName, properties);
    }

    public MoEHelper setUserAttribute(String name, String value) {
        return putAttribute(name, value);
    }

    public MoEHelper setUserAttribute(String name, int value) {
        return putAttribute(name, value);
    }

    /** Same as {@link #setUserAttribute(String, String)}. */
    public MoEHelper i(String name, String value) {
        return setUserAttribute(name, value);
    }

    /** Same as {@link #setUserAttribute(String, int)}. */
    public MoEHelper f(String name, int value) {
        return setUserAttribute(name, value);
    }

    /** A null or blank name is ignored; a null value removes the attribute. */
    private synchronized MoEHelper putAttribute(String name, Object value) {
        if (name == null || name.trim().isEmpty()) {
            return this;
        }
        if (value == null) {
            userAttributes.remove(name.trim());
        } else {
            userAttributes.put(name.trim(), value);
        }
        return this;
    }

    public synchronized void setAppStatus(AppStatus status) {
        this.appStatus = status;
    }

    /** Forgets the user's attributes, as a logout does. */
    public synchronized void logoutUser() {
        userAttributes.clear();
        logoutCount++;
    }

    // ---- read-back of what was recorded ----

    public synchronized List<TrackedEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, Object> getUserAttributes() {
        return new LinkedHashMap<>(userAttributes);
    }

    public synchronized AppStatus getAppStatus() {
        return appStatus;
    }

    public synchronized int getLogoutCount() {
        return logoutCount;
    }
}
