/*
 * Converts an inbox message's data object into a flat string map tagged with its source and
 * trigger. It returns null when there is no data object or parsing fails.
 */
package pelrotro;

import logging.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public final Map<String, String> jsonPayloadToMap(JSONObject inboxMessage, boolean isAppOpenTrigger) {
        try {
            if (!inboxMessage.has("data")) {
                return null;
            }
            final JSONObject payloadData = inboxMessage.getJSONObject("data");
            final Map<String, String> payloadMap = new HashMap<>(payloadData.length());
            Iterator<String> iterator = payloadData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                payloadMap.put(key, payloadData.getString(key));
            }
            // These entries are written after the copy, so they replace payload keys of the same
            // name; data {"a":"1"} with true yields {a=1, moe_push_source=remote_inbox,
            // from_appOpen=true}.
            payloadMap.put("moe_push_source", "remote_inbox");
            payloadMap.put("from_appOpen", Boolean.toString(isAppOpenTrigger));
            return payloadMap;
        } catch (JSONException e) {
            Logger.error("PelroTro_3.2.00_ResponseParser jsonPayloadToMap() : Exception ", e);
        }
        return null;
    }
}
