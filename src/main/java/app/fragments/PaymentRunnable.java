/*
 * Runs one of two payment steps for the premium fragment, chosen by which constructor built it.
 * Type 0 checks a selected VPA through the payment gateway's account validation endpoint and
 * passes the outcome to PremiumPaymentCallback. Type 1 hands the selection to handlePaymentResult.
 */
package app.fragments;

import app.model.JSPaymentSelected;
import app.model.PaymentOrder;

import checkout.AnalyticsEvent;
import checkout.AnalyticsLogger;
import checkout.CheckoutBridge;
import checkout.HttpUtils;
import checkout.PaymentUtils;
import checkout.VpaValidationCallback;

import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentRunnable implements Runnable {

    public final JSPaymentSelected payment;

    public final PremiumFragment fragment;

    public final int type;

    /**
     * Argument order picks the branch: fragment first gives type 1, payment first gives type 0.
     */
    public PaymentRunnable(PremiumFragment premiumFragment, JSPaymentSelected jSPaymentSelected) {
        this.type = 1;
        this.fragment = premiumFragment;
        this.payment = jSPaymentSelected;
    }

    public PaymentRunnable(JSPaymentSelected jSPaymentSelected, PremiumFragment premiumFragment) {
        this.type = 0;
        this.payment = jSPaymentSelected;
        this.fragment = premiumFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // With an empty VPA this branch does nothing, not even show the loading dialog.
                if (this.payment.getActionData().getVpa().length() > 0) {
                    this.fragment.showLoadingDialog();
                    PaymentOrder paymentOrder = this.fragment.getFormData();
                    CheckoutBridge checkoutBridge = new CheckoutBridge(this.fragment.requireActivity(),
                            paymentOrder == null ? null : paymentOrder.getKey());
                    // The bridge is stored on the fragment before validation starts.
                    this.fragment.analyticsTracker = checkoutBridge;
                    String vpa = this.payment.getActionData().getVpa();
                    PremiumPaymentCallback resultHandler = new PremiumPaymentCallback(this.fragment, this.payment);
                    if (vpa.isEmpty()) {
                        resultHandler.onShown();
                    } else {
                        AnalyticsLogger.trackEvent(AnalyticsEvent.CUSTOM_UI_VALIDATE_VPA_CALLED);
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        // Built as JSON and then turned into a form body by toFormBody, matching
                        // the form-urlencoded content type set above.
                        JSONObject body = new JSONObject();
                        try {
                            body.put("entity", "vpa");
                            body.put("value", vpa);
                            body.put("key_id", checkoutBridge.keyId);
                            // The response goes to VpaValidationCallback, which holds both the
                            // bridge and the result handler.
                            HttpUtils.post("https://api.razorpay.com/v1/payments/validate/account",
                                    PaymentUtils.toFormBody(body), headers,
                                    new VpaValidationCallback(checkoutBridge, resultHandler));
                        } catch (JSONException e) {
                            // When the body cannot be built, the handler gets onShown, as on the
                            // empty-VPA path, and the error is reported at warning level.
                            resultHandler.onShown();
                            e.printStackTrace();
                            AnalyticsLogger.reportError(e, "warning", e.getMessage());
                        }
                    }
                }
                break;
            default:
                this.fragment.handlePaymentResult(this.payment);
                break;
        }
    }
}
