// Stand-in for the MoEngage analytics/push SDK's Firebase push helper
// (com.moengage.firebase.MoEFireBaseHelper), which no registry serves. A plain stand-in: it records
// the push payloads and the push token it is given, in memory, and sends or shows nothing.
package com.moengage.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoEFireBaseHelper {
    private static MoEFireBaseHelper instance;

    private final List<Map<String, String>> pushPayloads = new ArrayList<>();
    private String pushToken;

    private MoEFireBaseHelper() {
    }

    public static synchronized MoEFireBaseHelper getInstance() {
        if (instance == null) {
            instance = new MoEFireBaseHelper();
        }
        return instance;
    }

    /** Drops the shared instance and everything it recorded (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    /** Records a copy of the payload; a null payload is ignored. */
    public synchronized void passPushPayload(Context context, Map<String, String> payload) {
        if (payload != null) {
            pushPayloads.add(new HashMap<>(payload));
        }
    }

    /** Keeps the latest token; a null or blank token is ignored. */
    public synchronized void passPushToken(Context context, String token) {
        if (token != null && !token.trim().isEmpty()) {
            pushToken = token;
        }
    }

    // ---- read-back of what was recorded ----

    public synchronized List<Map<String, String>> getPushPayloads() {
        return new ArrayList<>(pushPayloads);
    }

    public synchronized String getPushToken() {
        return pushToken;
    }
}
