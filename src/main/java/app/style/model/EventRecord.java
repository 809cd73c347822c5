/*
 * Immutable event entry holding an id, a timestamp, a name and a JSON payload.
 */
package app.style.model;

import org.json.JSONObject;

public class EventRecord {
    public final long id;
    public final String name;
    public final JSONObject payload;
    public final long timestamp;

    public EventRecord(long id, long timestamp, String name, JSONObject payload) {
        this.id = id;
        this.timestamp = timestamp;
        this.name = name;
        this.payload = payload;
    }

    /**
     * This constructor takes no id and sets it to -1.
     */
    public EventRecord(long timestamp, String name, JSONObject payload) {
        this.id = -1;
        this.timestamp = timestamp;
        this.name = name;
        this.payload = payload;
    }
}
