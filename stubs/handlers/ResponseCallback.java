// Stand-in for the Razorpay custom-UI checkout's response callback (imported by the app as
// handlers.ResponseCallback), which no registry serves. Made for a payment, it hands the gateway's
// answer to that payment's bridge as the checkout result. Made for the UPI plugins, it is what a
// plugin would report to; no plugin ships in this build, so that kind never hears back.
package handlers;

import android.app.Activity;

import java.util.Map;

import checkout.CheckoutBridge;

public class ResponseCallback {

    private final CheckoutBridge bridge;

    public ResponseCallback(String paymentId, String keyId, CheckoutBridge bridge) {
        this.bridge = bridge;
    }

    public ResponseCallback(Map<String, String> upiAppsMap, Object callback, Activity activity) {
        this.bridge = null;
    }

    public void onResponse(String body) {
        if (bridge != null) {
            bridge.oncomplete(body);
        }
    }
}
