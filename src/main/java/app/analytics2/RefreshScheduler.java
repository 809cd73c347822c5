/*
 * Schedules one delayed refresh message on a handler bound to the main looper.
 */
package app.analytics2;

import android.os.Handler;

public final class RefreshScheduler implements RefreshCallback {
    public final Handler handler;
    public final ContainerTimer owner;

    public RefreshScheduler(ContainerTimer owner) {
        this.owner = owner;
        this.handler = new LeaderboardLoader(owner.context.getMainLooper(), new RefreshHandlerCallback(this));
    }

    public final void scheduleRefresh(final long delay) {
        // Cancelling first keeps at most one refresh pending, so calling again restarts the delay.
        handler.removeMessages(1, ContainerTimer.MESSAGE_TOKEN);
        // Fires after the given delay, in ms.
        handler.sendMessageDelayed(handler.obtainMessage(1, ContainerTimer.MESSAGE_TOKEN), delay);
    }
}
