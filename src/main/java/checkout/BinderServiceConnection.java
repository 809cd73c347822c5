/*
 * Receives a bound service's IBinder and passes it to another thread through a blocking queue, so
 * a consumer can wait for the binder until the connection arrives; errors while queuing are
 * logged, not thrown.
 */
package checkout;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderServiceConnection implements ServiceConnection {
        public boolean bound = false;
        /**
         * Capacity one: a second binder waits in put until the first is taken.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        public BinderServiceConnection(byte b) {}

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (final Exception e) {
                AnalyticsLogger.logError(e, "error", e.getMessage());
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            // Do nothing
        }
    }
