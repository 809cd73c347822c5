// Stand-in for the Razorpay checkout SDK's PaymentResultWithDataListener
// (com.razorpay.PaymentResultWithDataListener; imported by the app from package checkout), which no
// registry serves with its code: how a submitted payment's outcome reaches the app.
package checkout;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
