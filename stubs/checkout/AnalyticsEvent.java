// Stand-in for the Razorpay checkout's analytics event names (imported by the app as
// checkout.AnalyticsEvent), which no registry serves. Only the names the app logs.
package checkout;

public enum AnalyticsEvent {
    AUTO_READ_OTP_SMS_RETRIEVER_API_CONSENT_DECLINED,
    CUSTOM_UI_GET_APPS_SUPPORTING_UPI,
    CUSTOM_UI_NATIVE_INTENT_ONACTIVITY_RESULT,
    CUSTOM_UI_VALIDATE_VPA_CALLED
}
