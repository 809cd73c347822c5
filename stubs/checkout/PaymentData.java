// Stand-in for the Razorpay checkout SDK's PaymentData (com.razorpay.PaymentData; imported by the
// app from package checkout), which no registry serves with its code: the checkout's result JSON
// and the ids read from it.
package checkout;

import org.json.JSONObject;

public class PaymentData {

    private final JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getPaymentId() {
        return data.optString("razorpay_payment_id", null);
    }

    public String getOrderId() {
        return data.optString("razorpay_order_id", null);
    }

    public String getSignature() {
        return data.optString("razorpay_signature", null);
    }
}
