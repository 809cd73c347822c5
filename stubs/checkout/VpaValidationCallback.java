// Stand-in for the payment checkout's VPA-validation callback (imported by the app as
// checkout.VpaValidationCallback), which no registry serves: it tells the listener whether the gateway
// accepted the VPA ("success": true in its answer) or not.
package checkout;

import org.json.JSONObject;

public final class VpaValidationCallback {
    private final CheckoutBridge bridge;
    private final StateListener listener;

    public VpaValidationCallback(CheckoutBridge bridge, StateListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    public void onResponse(String body) {
        boolean valid;
        try {
            valid = new JSONObject(body).optBoolean("success", false);
        } catch (Exception e) {
            valid = false;
        }
        listener.setLoading(valid);
    }
}
