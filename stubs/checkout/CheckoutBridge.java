// Stand-in for the Razorpay custom-UI checkout's JavaScript bridge (imported by the app as
// checkout.CheckoutBridge), which no registry serves. Billing is not rebuilt: the stand-in loads no
// checkout page, charges nothing and never completes a payment by itself. submitPayment keeps the
// payment and its listener waiting; the outcome comes only through oncomplete (what the checkout
// page calls with its result JSON: one with a razorpay_payment_id is a completed payment, anything
// else an error) or sendResult, and the app itself only ever reports errors through them. A test
// completes a payment by calling oncomplete itself.
package checkout;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutBridge extends CheckoutBridgeBase {

    public final Activity activity;
    public final String keyId;
    public WebView webView;
    /** UPI apps are reached by intent, never through an SDK plugin (none ships in this build). */
    public boolean isSdkFlow;
    public UpiAppPlugin upiPlugin;
    /** The result JSON of the last error reported. */
    public String errorInfo;
    /** What a launched UPI app was started with; the stand-in launches none, so it stays null. */
    public String launchArgs;
    /** The last result a UPI app handed back; confirming it is the gateway's part, not rebuilt. */
    public Intent upiResult;

    private JSONObject payment;
    private PaymentResultWithDataListener listener;

    public CheckoutBridge(Activity activity, String keyId) {
        this.activity = activity;
        this.keyId = keyId;
    }

    public void submitPayment(JSONObject payment, PaymentResultWithDataListener listener) {
        this.payment = payment;
        this.listener = listener;
    }

    /** The payment waiting for its outcome, or null. */
    public JSONObject getSubmittedPayment() {
        return payment;
    }

    public void oncomplete(String result) {
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        if (json.has("razorpay_payment_id")) {
            PaymentResultWithDataListener done = finish();
            if (done != null) {
                PaymentData data = new PaymentData(json);
                done.onPaymentSuccess(data.getPaymentId(), data);
            }
        } else {
            errorInfo = result;
            JSONObject error = json.optJSONObject("error");
            sendResult(0, error == null ? result : error.optString("description"));
        }
    }

    public void handleUpiIntent(Intent data) {
        upiResult = data;
    }

    /**
     * Reports the payment as failed with this code and message. As the checkout does, the listener's
     * description is the error response JSON: the last result's error, its description this message.
     */
    public void sendResult(int code, String message) {
        PaymentResultWithDataListener done = finish();
        if (done != null) {
            JSONObject json;
            try {
                json = errorInfo == null ? new JSONObject() : new JSONObject(errorInfo);
            } catch (JSONException e) {
                json = new JSONObject();
            }
            JSONObject error = json.optJSONObject("error");
            try {
                json.put("error", (error == null ? new JSONObject() : error).put("description", message));
            } catch (JSONException ignored) {
                // a string key and value: never thrown
            }
            done.onPaymentError(code, json.toString(), new PaymentData(json));
        }
    }

    private PaymentResultWithDataListener finish() {
        PaymentResultWithDataListener done = listener;
        listener = null;
        payment = null;
        return done;
    }
}
