/*
 * Relays activity lifecycle callbacks to a LifecycleDispatcher by queuing a task on its executor
 * for each event, so the callbacks themselves only enqueue work. Start, resume, pause, stop and
 * destroy share one task type tagged by a state code. Creation and state saving use
 * ActivityCallbackTask, and only state saving waits for a result.
 */
package app.firebase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final LifecycleDispatcher dispatcher;

    public ActivityLifecycleForwarder(LifecycleDispatcher lifecycleDispatcher) {
        this.dispatcher = lifecycleDispatcher;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // State codes are 0 started, 1 resumed, 2 paused, 3 stopped and 4 destroyed.
        this.dispatcher.executor.execute(new ActivityStateTask(this, activity, 0));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.dispatcher.executor.execute(new ActivityStateTask(this, activity, 3));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.dispatcher.executor.execute(new ActivityStateTask(this, activity, 2));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.dispatcher.executor.execute(new ActivityStateTask(this, activity, 1));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.dispatcher.executor.execute(new ActivityStateTask(this, activity, 4));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityCallbackTask activityCallbackTask = new ActivityCallbackTask(this, bundle, activity);
        this.dispatcher.executor.execute(activityCallbackTask);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BundleFuture bundleFuture = new BundleFuture();
        this.dispatcher.executor.execute(new ActivityCallbackTask(this, activity, bundleFuture));
        // Blocks this callback until the queued task fills the future or await(50L) returns; a
        // null result leaves the outgoing bundle unchanged.
        Bundle bundle2 = bundleFuture.await(50L);
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
    }
}
