package app.enums

/**
 * Outcome shown by PaymentStatusDialog, which picks its layout and actions by ordinal:
 * 0 session expired, 1 cancel asked (back on the checkout), 2 failed with a reason,
 * 3 successful, 4 failed or cancelled in the checkout.
 */
enum class PaymentStatus {
    PAYMENT_SESSION_EXPIRED,
    PAYMENT_CANCELLED_INITIATED,
    PAYMENT_FAILED,
    PAYMENT_SUCCESS,
    PAYMENT_CANCELLED
}
