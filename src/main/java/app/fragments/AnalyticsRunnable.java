/*
 * When run, logs one of two analytics events through AnalyticsTracker.AnalyticsLogger with the
 * caller-supplied property map. Kind 0 logs the postpaid subscription event. Any other kind logs
 * the postpaid payment-success event with the same map.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;

import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;

import java.util.LinkedHashMap;

public final class AnalyticsRunnable implements Runnable {
    /**
     * The event properties, passed unchanged to the logger; a null map makes run throw at the
     * check instead of logging.
     */
    public final LinkedHashMap data;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            LinkedHashMap linkedHashMap = this.data;
            int defaultValue = PremiumFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(linkedHashMap, "$data");
            AnalyticsTracker.AnalyticsLogger.logEvent("ACE Postpaid Subscribed FrontEnd", linkedHashMap);
        } else {
            LinkedHashMap linkedHashMap = this.data;
            int defaultValue = PremiumFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(linkedHashMap, "$data");
            AnalyticsTracker.AnalyticsLogger.logEvent("Postpaid Pay Successful FrontEnd", linkedHashMap);
        }
    }

    public AnalyticsRunnable(LinkedHashMap linkedHashMap, int i) {
        this.kind = i;
        this.data = linkedHashMap;
    }
}
