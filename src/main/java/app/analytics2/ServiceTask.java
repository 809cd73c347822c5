/*
 * A SessionTimer whose execute performs one of three jobs on its target, chosen by kind. Kind 0
 * starts a TagLogger task on the tracker. Kind 1 deletes stale hits and entries, then schedules
 * itself again one day later. Any other kind, including the 2 set by the CheckoutBridge
 * constructor, disconnects the bridge when it is connected.
 */
package app.analytics2;

import android.database.sqlite.SQLiteException;

import analytics.AnalyticsExecutor;

public final class ServiceTask extends SessionTimer
{
    public final int kind;
    public final Object target;

    public ServiceTask(final CheckoutBridge target, final AnalyticsContext analyticsContext) {
        super(analyticsContext);
        this.kind = 2;
        this.target = target;
    }

    /**
     * Only kinds 0 and 1 have tracker branches in execute.
     */
    public ServiceTask(final AnalyticsTracker target, final AnalyticsContext analyticsContext, final int kind) {
        super(analyticsContext);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            default: {
                final CheckoutBridge checkoutBridge = (CheckoutBridge)this.target;
                AnalyticsExecutor.checkWorkerThread();
                // The connection check makes a timer that fires after the bridge has already
                // disconnected do nothing.
                if (checkoutBridge.isConnected()) {
                    checkoutBridge.logMessage("Inactivity, disconnecting from device AnalyticsService");
                    checkoutBridge.disconnect();
                }
                return;
            }
            case 1: {
                final AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.target;
                try {
                    analyticsTracker.hitStore.deleteStaleHits();
                    analyticsTracker.deleteStaleEntries();
                }
                catch (final SQLiteException ex) {
                    analyticsTracker.logError("Failed to delete stale hits", ex);
                }
                final SessionTimer cleanupTimer = analyticsTracker.cleanupTimer;
                analyticsTracker.checkInitialized();
                // run again in one day
                cleanupTimer.schedule(86400000L);
                return;
            }
            case 0: {
                final AnalyticsTracker analyticsTracker2 = (AnalyticsTracker)this.target;
                analyticsTracker2.startTask(new TagLogger(analyticsTracker2), analyticsTracker2.taskListener);
                return;
            }
        }
    }
}
