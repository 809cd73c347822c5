// Stand-in for the Razorpay custom-UI checkout's transaction helper (imported by the app as
// app.firebase.TransactionUtils), which no registry serves: asks the gateway to cancel a payment
// and hands its answer to the payment's bridge. The gateway is not rebuilt: HttpUtils records the
// request and answers that the gateway cannot be reached.
package app.firebase;

import checkout.CheckoutBridge;
import checkout.HttpUtils;
import handlers.ResponseCallback;

public final class TransactionUtils {

    private TransactionUtils() {
    }

    /** attempt counts earlier tries; the stand-in sends one request whatever it is. */
    public static void cancelPayment(String paymentId, String keyId, int attempt, CheckoutBridge bridge) {
        HttpUtils.sendRequest("payments/" + paymentId + "/cancel?key_id=" + keyId,
                new ResponseCallback(paymentId, keyId, bridge));
    }
}
