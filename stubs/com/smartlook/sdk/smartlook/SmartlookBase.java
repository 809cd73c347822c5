// Stand-in for the Smartlook session-recording/analytics SDK's SmartlookBase
// (com.smartlook.sdk.smartlook.SmartlookBase), which no registry serves. A plain stand-in: it records
// custom events in memory so they can be read back, and records or sends nothing else.
package com.smartlook.sdk.smartlook;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SmartlookBase {

    /** One custom event: its name and a copy of its properties (null when none were given). */
    public static final class CustomEvent {
        public final String name;
        public final JSONObject properties;

        CustomEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return name + " " + properties;
        }
    }

    private static final List<CustomEvent> events = new ArrayList<>();

    protected SmartlookBase() {
    }

    public static void trackCustomEvent(String name, JSONObject properties) {
        JSONObject copy = null;
        if (properties != null) {
            try {
                copy = new JSONObject(properties.toString());
            } catch (JSONException e) {
                copy = properties;
            }
        }
        synchronized (events) {
            events.add(new CustomEvent(name, copy));
        }
    }

    // ---- read-back of what was recorded ----

    public static List<CustomEvent> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void reset() {
        synchronized (events) {
            events.clear();
        }
    }
}
