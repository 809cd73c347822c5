/*
 * The backend stand-in's premium area: the checkout pages the premium screen opens, orders, the
 * payment capture, the postpaid (pay later) sign-up and the free trial. Billing is not rebuilt:
 * an order is marked paid only when the app captures a payment that the checkout completed (the
 * capture carries the checkout's payment id and signature for the order the page created), and
 * only a paid order gives the user a plan. Plans, coupons and the trial length: data/plans.json.
 */
package backend;

import static backend.BackendServer.*;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.BackendServer.Session;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaymentRoutes {
    private final BackendServer s;
    private final Map<String, Object> catalog = load("plans");
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>(); // merchant order id -> order

    private PaymentRoutes(BackendServer s) { this.s = s; }

    static void register(BackendServer s) {
        PaymentRoutes p = new PaymentRoutes(s);
        s.route("GET /web/payment", p::paymentPage);
        s.route("GET /web/live-payment", p::paymentPage);
        s.route("GET /web/payment-success", p::successPage);
        s.route("POST /v1/payment/orderStatus", p::orderStatus);
        s.route("POST /v1/payment/capturePayment", p::capture);
        s.route("POST /v1/user/setBillingDetails", p::billingDetails);
        s.route("POST /v1/payment/createOrder", p::createOrder);
        s.route("POST /v1/payment/activateTrialNew", p::activateTrial);
    }

    private Map<String, Object> user(String token) {
        Session session = s.session(token, true);
        return session == null ? null : s.users.get(session.userId);
    }

    private Map<String, Object> plan(String code) {
        for (Map<String, Object> p : list(catalog.get("plans")))
            if (str(p.get("code")).equals(code) || str(p.get("plan_id")).equals(code)) return p;
        return null;
    }

    /** The premium page: the plan asked for (plan_code, plan, navigate) with its order, handed to the app's bridge. */
    private Reply paymentPage(Req r) {
        Map<String, Object> user = user(r.param("token"));
        if (user == null) return page("<p>Your session has expired.</p><script>Android.commonErrorDialog();</script>");
        String code = r.param("plan_code") != null ? r.param("plan_code") : r.param("plan");
        if (code == null || code.isEmpty()) code = r.param("navigate");
        Map<String, Object> plan = plan(code == null ? "" : code);
        if (plan == null) plan = plan(str(catalog.get("default_plan")));
        String coupon = r.param("coupon") == null ? "" : r.param("coupon");
        Object off = map(catalog.get("coupons")).get(coupon);
        long amount = ((Number) plan.get("amount")).longValue();
        long finalAmount = off == null ? amount : amount - amount * ((Number) off).longValue() / 100;
        Map<String, Object> order = newOrder(user, plan, finalAmount, "created");
        order.put("coupon_code", off == null ? "" : coupon);
        order.put("term", str(r.param("term")));
        Map<String, Object> form = new LinkedHashMap<>();
        // This is a fixed value where Razorpay's checkout takes the account's own key id.
        form.put("key", "rzp_stub_key");
        form.put("amount", finalAmount * 100);
        form.put("name", plan.get("name"));
        form.put("description", plan.get("name"));
        form.put("order_id", order.get("razorpay_order_id"));
        form.put("notes", Map.of("merchant_order_id", order.get("order_id")));
        form.put("prefill", Map.of("contact", str(user.get("mobile")), "email", str(user.get("email"))));
        form.put("grade_id", str(user.get("grade_id")));
        form.put("grade_name", str(user.get("grade_name")));
        form.put("plan_type", plan.get("plan_id"));
        form.put("coupon_code", order.get("coupon_code"));
        form.put("discount_value", String.valueOf(amount - finalAmount));
        String json = GSON.toJson(form).replace("'", "\\'");
        return page("<h1>" + plan.get("name") + "</h1><p>Rs " + finalAmount + "</p>"
                + "<button onclick='Android.onPayNowButtonClick(JSON.stringify({action:\"card\",actiondata:{method:\"card\"}}))'>Pay now</button>"
                + "<script>Android.premiumLoaded();Android.formData('" + json + "');</script>");
    }

    private Reply successPage(Req r) {
        Map<String, Object> user = user(r.param("token"));
        Object plan = user == null ? null : user.get("subscription");
        String name = plan == null ? "" : str(map(plan).get("plan_name"));
        return page("<h1>Payment successful</h1><p>" + name + "</p><button onclick='Android.success()'>Continue</button>"
                + "<script>Android.onSuccessPageLoad();</script>");
    }

    /** A premium page; the app hands it BACK (onAndroidBackButtonPress), and it leaves through the bridge. */
    private static Reply page(String body) {
        return Reply.raw("text/html; charset=utf-8", ("<!doctype html><html><body>" + body
                + "<script>function onAndroidBackButtonPress(){Android.invokeBackPress();}</script></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> newOrder(Map<String, Object> user, Map<String, Object> plan, long finalAmount, String status) {
        int n = orders.size() + 1;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", n);
        order.put("user_id", user.get("id"));
        order.put("plan_id", plan.get("plan_id"));
        order.put("plan_amount", plan.get("amount"));
        order.put("final_amount", finalAmount);
        order.put("order_id", "MO" + (1000 + n));
        order.put("razorpay_order_id", "order_stub" + (1000 + n));
        order.put("mobile", str(user.get("mobile")));
        order.put("order_status", status);
        orders.put((String) order.get("order_id"), order);
        return order;
    }

    private Map<String, Object> ownOrder(Map<String, Object> user, Object merchantOrderId) {
        Map<String, Object> order = orders.get(str(merchantOrderId));
        return order != null && order.get("user_id").equals(user.get("id")) ? order : null;
    }

    private Reply orderStatus(Req r) {
        Map<String, Object> user = user(r.bearer());
        if (user == null) return Reply.status(403, UNAUTHORIZED);
        Object body = r.json();
        Map<String, Object> order = body instanceof Map<?, ?> m ? ownOrder(user, m.get("order_id")) : null;
        if (order == null) return Reply.ok(msg(404, "Order not found"));
        Map<String, Object> out = msg(200, "Success");
        out.put("data", order);
        return Reply.ok(out);
    }

    /**
     * Marks the order paid and gives the user its plan, when the capture names the order's checkout payment: the plan
     * goes into user-details (subscription; any trial ends) and the user's plans.
     */
    private Reply capture(Req r) {
        Map<String, Object> user = user(r.bearer());
        if (user == null) return Reply.status(403, UNAUTHORIZED);
        s.keep(r);
        Map<String, Object> body = r.json() instanceof Map<?, ?> m ? map(m) : Map.of();
        Map<String, Object> order = ownOrder(user, body.get("order_id"));
        // Any non-empty razorpay_signature passes here. In Razorpay's own flow, the server checks
        // the signature as an HMAC-SHA256 of the order id and payment id joined by a pipe, keyed
        // with the account's key secret, so this stub accepts captures that Razorpay's check would
        // refuse.
        if (order == null || !"created".equals(order.get("order_status"))
                || !str(body.get("razorpay_order_id")).equals(order.get("razorpay_order_id"))
                || str(body.get("razorpay_payment_id")).isEmpty() || str(body.get("razorpay_signature")).isEmpty()
                || !"success".equals(body.get("status")))
            return Reply.status(400, msg(400, "Payment not captured"));
        order.put("order_status", "paid");
        order.put("payment_id", body.get("razorpay_payment_id"));
        Map<String, Object> plan = plan(str(order.get("plan_id")));
        LocalDateTime now = LocalDateTime.now(), end = now.plusMonths(((Number) plan.get("months")).longValue());
        long days = ChronoUnit.DAYS.between(now, end);
        List<Object> plans = new ArrayList<>(user.get("subscription_history") instanceof List<?> l ? l : List.of());
        Map<String, Object> bought = new LinkedHashMap<>();
        bought.put("plan_id", plan.get("plan_id"));
        bought.put("plan_name", plan.get("name"));
        bought.put("order_id", order.get("order_id"));
        bought.put("start_date", dateTime(now));
        bought.put("end_date", dateTime(end));
        order.put("start_date", bought.get("start_date"));
        order.put("end_date", bought.get("end_date"));
        Map<String, Object> sub = new LinkedHashMap<>(bought);
        sub.put("is_free", 0);
        sub.put("plan_count", plans.size() + 1);
        user.put("subscription", sub);
        bought.put("display_title", "Premium");
        bought.put("description", plan.get("months") + " months");
        bought.put("validity", plan.get("months"));
        bought.put("validity_days", days);
        bought.put("grades", str(user.get("grade_name")));
        bought.put("grade_name", str(user.get("grade_name")));
        bought.put("renewable", "true");
        plans.add(0, bought);
        user.put("subscription_history", plans);
        user.remove("free_trial_validity");   // a paid plan ends the trial: home shows no trial card
        return Reply.ok(msg(200, "Payment captured"));
    }

    private Reply billingDetails(Req r) {
        Map<String, Object> user = user(r.bearer());
        if (user == null) return Reply.status(403, UNAUTHORIZED);
        Map<String, Object> body = r.json() instanceof Map<?, ?> m ? map(m) : Map.of();
        if (!str(body.get("mobile")).matches("\\+?\\d{10,15}")) return Reply.ok(msg(400, "Please enter a valid mobile number"));
        s.keep(r);
        user.put("billing_mobile", body.get("mobile"));
        user.put("whatsapp_communication", body.get("whatsapp_communication"));
        return Reply.ok(msg(200, "Billing details saved"));
    }

    /** The postpaid order: recorded unpaid; the plan comes only with its payment. */
    private Reply createOrder(Req r) {
        Map<String, Object> user = user(r.bearer());
        if (user == null) return Reply.status(403, UNAUTHORIZED);
        Map<String, Object> body = r.json() instanceof Map<?, ?> m ? map(m) : Map.of();
        Map<String, Object> plan = plan(str(body.get("plan_id")).replace(".0", ""));
        if (plan == null) return Reply.ok(msg(400, "Unknown plan"));
        if (user.get("billing_mobile") == null) return Reply.ok(msg(400, "Billing details missing"));
        s.keep(r);
        Map<String, Object> order = newOrder(user, plan, ((Number) plan.get("amount")).longValue(), "postpaid");
        Map<String, Object> out = msg(200, "Order created");
        out.put("order_id", order.get("order_id"));
        return Reply.ok(out);
    }

    /** Starts the free trial once per user; user-details then carries free_trial and free_trial_validity. */
    private Reply activateTrial(Req r) {
        Map<String, Object> user = user(r.bearer());
        if (user == null) return Reply.status(403, UNAUTHORIZED);
        s.keep(r);
        if (user.get("free_trial_check") instanceof Number used && used.intValue() == 1) return Reply.ok(msg(400, "Free trial already used"));
        long days = ((Number) catalog.get("trial_days")).longValue();
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> trial = new LinkedHashMap<>(user.get("free_trial") instanceof Map<?, ?> m ? map(m) : Map.of());
        trial.put("user_id", user.get("id"));
        trial.put("start_date", dateTime(now));
        trial.put("end_date", dateTime(now.plusDays(days)));
        trial.put("free_trial_status", 1);
        Map<String, Object> validity = new LinkedHashMap<>();
        validity.put("validity", days);
        validity.put("start_date", dateTime(now));
        validity.put("days_left", String.valueOf(days));
        validity.put("is_active", 1);
        Map<String, Object> sub = new LinkedHashMap<>(user.get("subscription") instanceof Map<?, ?> m ? map(m) : Map.of());
        sub.put("plan_name", "Free trial");
        user.put("subscription", sub);
        user.put("free_trial_check", 1);
        user.put("free_trial", trial);
        user.put("free_trial_validity", validity);
        return Reply.ok(msg(200, "Free trial activated"));
    }
}
