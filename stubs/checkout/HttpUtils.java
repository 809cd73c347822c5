// Stand-in for the payment checkout's HTTP helper (imported by the app as checkout.HttpUtils), which no
// registry serves. The payment gateway is not rebuilt: nothing is sent; every request is recorded and
// answered on the main thread with an error result saying the gateway cannot be reached.
package checkout;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import handlers.ResponseCallback;

public final class HttpUtils {
    private static final List<String> requests = new ArrayList<>();

    private HttpUtils() {
    }

    public static void sendRequest(String url, ResponseCallback callback) {
        synchronized (requests) {
            requests.add(url);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(errorJson("payment gateway not reachable")));
    }

    /** A form POST (the VPA check): recorded, and answered as unreachable like every request. */
    public static void post(String url, String body, java.util.Map<String, String> headers, VpaValidationCallback callback) {
        synchronized (requests) {
            requests.add(url);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(errorJson("payment gateway not reachable")));
    }

    /** The requests the app asked for, in order. */
    public static List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static String errorJson(String description) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", "NETWORK_ERROR").put("description", description)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
