package dialog;

import org.json.JSONObject;

/**
 * Holds a mutable JSONObject that callers fill through the public field.
 */
public class JsonPayload  {

    public JSONObject json = new JSONObject();

    // The argument is not stored; the payload always starts empty.
    public JsonPayload(JSONObject json) {
    }
}
