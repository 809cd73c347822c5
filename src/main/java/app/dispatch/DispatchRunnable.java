/*
 * Carries out one of about twenty unrelated deferred jobs, each picked by an integer kind that the
 * chosen constructor fixes together with the single payload object the job acts on. Callers build
 * an instance and hand it to a thread, handler or executor, and run() casts payload back to the
 * type its kind implies. The jobs cover RPC timeouts, notification and soft-keyboard requests,
 * connection processing under a lock, analytics setup and dispatch, container-load timeouts,
 * advertising-id polling, wake-lock release and asset-pack directory scans. Some kinds re-post
 * this object or wrap it in a new instance, so one job can run across several threads.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.gtm.m_2;
import com.google.android.play.core.assetpacks.c_2;

import measurement.BackgroundEventTask;
import measurement.MeasurementService;
import measurement.MeasurementRuntime;

import apiclient.ConnectionController;
import connection.ConnectionManager;
import apiclient.ConnectionOwner;
import apiclient.ClientRecord;
import apiclient.SignInFailureHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import packs.ProgressListener;
import packs.PackDownloader;
import packs.AssetDirectory;
import packs.PackStateStore;

import app.analytics2.AnalyticsContext;
import app.analytics2.AnalyticsTracker;
import app.analytics2.AnalyticsLog;
import app.analytics2.ReceiverChecker;
import app.analytics2.ServiceChecker;
import app.analytics2.ServiceClient;
import app.analytics2.ComponentChecker;
import app.analytics2.ContainerLoader;
import app.analytics2.SessionTimer;
import app.analytics2.AdvertisingIdHolder;
import app.analytics2.AdvertiserDataPoller;
import app.analytics2.ContainerRefresh;
import app.analytics2.ContainerHolder;
import app.analytics2.ContainerTimer;
import app.analytics2.HitDispatcher;
import app.analytics2.ContainerLoadState;
import app.analytics2.TrackerHolder;

import checkout.SoftInputRequest;

import adid.AdIdClient;
import analytics.CampaignTracking;
import analytics.AnalyticsExecutor;

import packlisteners.PackLocationSource;

import tasks.TaskListener;
import tasks.TaskState;

import common.NotificationSettings;
import common.ResultCode;
import common.NotificationCanceler;

import events.EventTracker;

import rpc.ErrorCallback;
import rpc.WakeLock;
import rpc.WakeLockHolder;

import wakelock.ForceReleaseWakeLock;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run() and fixes which concrete type payload holds; the constructors
     * assign every value from 0 to 21 except 3, and any value without a case, including 21, falls
     * to the default branch.
     */
    public final int kind;
    /**
     * The single object the job works on; it is not final, but run() relies on it still holding
     * the type its constructor stored, or the casts throw ClassCastException.
     */
    public Object payload;

    /**
     * Kind 21 has no case label, so this request is served by the default branch, which shows the
     * soft keyboard for the request's view.
     */
    public DispatchRunnable(SoftInputRequest request) {
        kind = 21;
        payload = request;
    }

    public DispatchRunnable(WakeLockHolder holder) {
        kind = 18;
        payload = holder;
    }

    public DispatchRunnable(ForceReleaseWakeLock lock) {
        kind = 17;
        payload = lock;
    }

    public DispatchRunnable(PackDownloader downloader) {
        kind = 20;
        payload = downloader;
    }

    public DispatchRunnable(c_2 storage) {
        kind = 19;
        payload = storage;
    }

    public DispatchRunnable(BackgroundEventTask task) {
        kind = 16;
        payload = task;
    }

    public DispatchRunnable(HitDispatcher dispatcher) {
        kind = 14;
        payload = dispatcher;
    }

    public DispatchRunnable(ContainerTimer timer) {
        kind = 11;
        payload = timer;
    }

    public DispatchRunnable(AdvertiserDataPoller poller) {
        kind = 10;
        payload = poller;
    }

    public DispatchRunnable(SessionTimer timer) {
        kind = 9;
        payload = timer;
    }

    public DispatchRunnable(AnalyticsTracker tracker) {
        kind = 8;
        payload = tracker;
    }

    public DispatchRunnable(TrackerHolder holder) {
        kind = 7;
        payload = holder;
    }

    /**
     * For kind 6 run() resets the thread to the default Android priority (0) before running the
     * wrapped runnable on the same thread.
     */
    public DispatchRunnable(Runnable runnable) {
        kind = 6;
        payload = runnable;
    }

    public DispatchRunnable(ConnectionManager manager) {
        kind = 5;
        payload = manager;
    }

    public DispatchRunnable(ConnectionOwner owner) {
        kind = 4;
        payload = owner;
    }

    /**
     * Used by kind 13 to wrap itself: the new object's payload is the kind-13 instance, whose own
     * payload is the ContainerLoadState that kind 12 reads through two casts.
     */
    public DispatchRunnable(DispatchRunnable runnable) {
        kind = 12;
        payload = runnable;
    }

    public DispatchRunnable(ContainerLoadState state) {
        kind = 13;
        payload = state;
    }

    public DispatchRunnable(m_2 backend) {
        kind = 15;
        payload = backend;
    }

    public DispatchRunnable(ConnectionController controller) {
        kind = 1;
        payload = controller;
    }

    public DispatchRunnable(ClientRecord record) {
        kind = 2;
        payload = record;
    }

    public DispatchRunnable(ErrorCallback callback) {
        kind = 0;
        payload = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The callback receives a synthetic IOException with message TIMEOUT; the warning
                // is logged only when onError returns true.
                if (((ErrorCallback) payload).onError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 1:
                ConnectionController controller = (ConnectionController) payload;
                NotificationSettings settings = controller.settings;
                Context context = controller.context;
                Objects.requireNonNull(settings);
                // getAndSet(true) is atomic and static, so only the first kind-1 run in the
                // process cancels the notification and every later run skips it.
                if (!NotificationCanceler.canceled.getAndSet(true)) {
                    try {
                        // A missing notification service yields null and is skipped, and a
                        // SecurityException from the cancel is swallowed, so this branch never
                        // throws for either case.
                        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
                        if (manager != null) {
                            manager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                    }
                }
                break;
            case 2:
                ClientRecord record = (ClientRecord) payload;
                record.process();
                break;
            default:
                ((InputMethodManager) ((SoftInputRequest) payload).context.getSystemService("input_method")).showSoftInput(((SoftInputRequest) payload).view, 0);
                break;
            case 4:
                ((SignInFailureHandler) ((ConnectionOwner) payload).listener).onSignInFailed(new ResultCode(4));
                break;
            case 5:
                ConnectionManager connectionManager = (ConnectionManager) payload;
                // The manager's lock is taken before processState and released in the finally
                // block, so it is freed even when processState throws; the break inside try still
                // runs the finally first.
                connectionManager.lock.lock();
                try {
                    ConnectionManager.processState((ConnectionManager) payload);
                    break;
                } finally {
                    ((ConnectionManager) payload).lock.unlock();
                }
            case 6:
                // Priority 0 is the default Android thread priority, so a wrapped task does not
                // inherit a background priority set earlier on a pooled thread.
                android.os.Process.setThreadPriority(0);
                ((Runnable) payload).run();
                break;
            case 7:
                ((AnalyticsTracker) ((TrackerHolder) payload).tracker).dispatchNow();
                break;
            case 8:
                // Startup checks for the tracker: each missing receiver, service, component or
                // permission only logs a message, and only missing permissions disable the
                // tracker.
                AnalyticsTracker tracker = (AnalyticsTracker) payload;
                tracker.clearPending();
                tracker.verifyState();
                AnalyticsExecutor.getInstance();
                Context c = ((AnalyticsContext) tracker.context).applicationContext;
                // The service check runs only when the receiver is registered, so at most one of
                // these two messages is logged per run.
                if (!ReceiverChecker.isRegistered(c)) {
                    tracker.warn("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.");
                } else if (!ServiceChecker.isRegistered(c)) {
                    tracker.error("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.");
                }
                Boolean bool = CampaignTracking.cached;
                Boolean cachedValue = CampaignTracking.cached;
                boolean booleanValue;
                // The component lookup result is stored in the static CampaignTracking.cached, so
                // only the first run asks the package manager and later runs reuse the stored
                // answer.
                if (cachedValue != null) {
                    booleanValue = cachedValue;
                } else {
                    booleanValue = ComponentChecker.isEnabled(c, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
                    CampaignTracking.cached = booleanValue;
                }
                if (!booleanValue) {
                    tracker.warn("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.");
                }
                tracker.getSessionTimer().stop();
                // The two permission checks are independent; with both permissions missing both
                // errors are logged and the disable steps run twice, leaving disabled true either
                // way.
                if (!tracker.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    tracker.error("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    tracker.clearPending();
                    AnalyticsExecutor.getInstance();
                    // Setting disabled here blocks the service connection attempt further down,
                    // while the hit dispatcher is stopped and pending hits are flushed right away.
                    tracker.disabled = true;
                    tracker.hitDispatcher.stop();
                    tracker.dispatchNow();
                }
                if (!tracker.hasPermission("android.permission.INTERNET")) {
                    tracker.error("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    tracker.clearPending();
                    AnalyticsExecutor.getInstance();
                    tracker.disabled = true;
                    tracker.hitDispatcher.stop();
                    tracker.dispatchNow();
                }
                if (ServiceChecker.isRegistered(tracker.getContext())) {
                    tracker.info("AnalyticsService registered in the app manifest and enabled");
                } else {
                    tracker.verifyState();
                    tracker.warn("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
                }
                // The service is connected only when the tracker is still enabled and the service
                // client reports it is not available yet; the closing dispatchNow runs in every
                // case.
                if (!tracker.disabled) {
                    tracker.verifyState();
                    if (!tracker.serviceClient.isAvailable()) {
                        tracker.connectService();
                    }
                }
                tracker.dispatchNow();
                break;
            case 9:
                // Never run the check on the main thread; hand it to the analytics executor instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Resubmitting this same object to the executor's pool means the next run
                    // takes the else branch on a pool thread, because pool threads do not use the
                    // main looper.
                    AnalyticsExecutor executor = ((SessionTimer) payload).holder.get();
                    Objects.requireNonNull(executor);
                    executor.pool.submit(this);
                    break;
                } else {
                    // The due check is taken before lastTick is cleared, and fire() is called only
                    // when that captured result was true.
                    boolean isDue = ((SessionTimer) payload).isDue();
                    ((SessionTimer) payload).lastTick = 0;
                    if (isDue) {
                        ((SessionTimer) payload).fire();
                        break;
                    }
                }
                break;
            case 10:
                // Refreshes the advertising id info forever, waiting up to 15 minutes between rounds.
                AdvertiserDataPoller poller = (AdvertiserDataPoller) payload;
                Object staticLock = AdvertiserDataPoller.LOCK;
                // Priority 10 is the Android background priority; this branch has no exit, so the
                // thread running it is held for as long as the process lives.
                android.os.Process.setThreadPriority(10);
                while (true) {
                    Objects.requireNonNull(poller);
                    AdIdClient.Info info = null;
                    // When the poller is disabled no lookup happens, info stays null, and the loop
                    // only notifies waiters and sleeps again.
                    if (poller.enabled) {
                        AdvertisingIdHolder advertisingIdHolder = (AdvertisingIdHolder) poller.holder;
                        Objects.requireNonNull(advertisingIdHolder);
                        try {
                            info = AdIdClient.getInfo(advertisingIdHolder.client.context);
                        } catch (IllegalStateException e) {
                            AnalyticsLog.exception("IllegalStateException getting Advertising Id Info", e);
                        } catch (GooglePlayServicesRepairableException e) {
                            AnalyticsLog.exception("GooglePlayServicesRepairableException getting Advertising Id Info", e);
                        } catch (IOException e) {
                            AnalyticsLog.exception("IOException getting Ad Id Info", e);
                        } catch (GooglePlayServicesNotAvailableException e) {
                            // This case also turns off the holder's client flag, which is a
                            // different field from poller.enabled, and then logs like the other
                            // failures.
                            advertisingIdHolder.client.enabled = false;
                            AnalyticsLog.exception("GooglePlayServicesNotAvailableException getting Advertising Id Info", e);
                        } catch (Exception e) {
                            AnalyticsLog.exception("Unknown exception. Could not get the Advertising Id Info.", e);
                        }
                    }
                    // A failed lookup leaves poller.info and lastFetch unchanged, so readers keep
                    // the previous result and its age keeps growing.
                    if (info != null) {
                        poller.info = info;
                        poller.lastFetch = System.currentTimeMillis();
                        AnalyticsLog.info("Obtained fresh AdvertisingId info from GmsCore.");
                    }
                    synchronized (poller) {
                        // Wakes any thread waiting on the poller object so it can read the info
                        // just stored, or find it unchanged after a failure.
                        poller.notifyAll();
                    }
                    try {
                        Object gate = poller.gate;
                        synchronized (gate) {
                            // The wait is on the separate gate object, so calling notify on gate
                            // ends the sleep early, and an interrupt is logged and the loop goes
                            // on.
                            gate.wait(900000L);
                        }
                    } catch (InterruptedException e) {
                        AnalyticsLog.info("sleep interrupted in AdvertiserDataPoller thread; continuing");
                    }
                }
            case 11:
                ContainerTimer containerTimer = (ContainerTimer) payload;
                // The running flag is cleared before the loader is told of the timeout, so code
                // that reads the flag during onTimeout sees the timer as stopped.
                containerTimer.running = false;
                ((ContainerLoader) containerTimer.loader).onTimeout();
                break;
            case 12:
                ContainerLoadState loadState = (ContainerLoadState) ((DispatchRunnable) payload).payload;
                int status = loadState.status;
                // Only statuses 1 and 2 time out; any other status, for example a load that
                // already finished, leaves the state and its queue untouched.
                if (status == 1 || status == 2) {
                    loadState.status = 4;
                    AnalyticsLog.warn("Container load timed out after 5000ms.");
                    // Moves every queued task onto the state's executor one at a time, emptying
                    // the pending queue; the tasks run later on that executor, not on this thread.
                    while (!((ContainerLoadState) ((DispatchRunnable) payload).payload).pending.isEmpty()) {
                        ContainerLoadState pendingState = (ContainerLoadState) ((DispatchRunnable) payload).payload;
                        pendingState.executor.execute(pendingState.pending.remove());
                    }
                    break;
                }
                break;
            case 13:
                ((ContainerLoadState) payload).executor.execute(new DispatchRunnable(this));
                break;
            case 14:
                AnalyticsLog.verbose("App's UI deactivated. Dispatching hits.");
                ServiceClient client = ((HitDispatcher) payload).holder.client;
                // Pending hits are dispatched only when the client is connected; if not, nothing
                // is sent here, and a RemoteException from the service is logged instead of
                // thrown.
                if (client.isConnected()) {
                    try {
                        client.service.dispatch();
                        break;
                    } catch (RemoteException e) {
                        AnalyticsLog.exception("Error calling service to dispatch pending events", e);
                        break;
                    }
                }
                break;
            case 15:
                // The map d holds the loaded containers; with none loaded an error is logged and
                // nothing is scheduled.
                if (((m_2) payload).d.isEmpty()) {
                    AnalyticsLog.error("TagManagerBackend dispatch called without loaded container.");
                    break;
                } else {
                    for (ContainerHolder container : ((m_2) payload).d.values()) {
                        // Each container gets its own ContainerRefresh with argument 0, run on
                        // that container's executor, so refreshes of different containers can
                        // proceed on different executors.
                        container.executor.execute(new ContainerRefresh(container, 0));
                    }
                    break;
                }
            case 16:
                BackgroundEventTask backgroundTask = (BackgroundEventTask) payload;
                EventTracker eventTracker = backgroundTask.tracker;
                long timestamp = backgroundTask.timestamp;
                long elapsed = backgroundTask.elapsed;
                ((MeasurementService) eventTracker.service).checkState();
                ((MeasurementRuntime) ((MeasurementService) eventTracker.service).appMeasurement).getLogger().backgroundLog.log("Application going to the background");
                ((MeasurementRuntime) ((MeasurementService) eventTracker.service).appMeasurement).getSettings().sessionFlag.set(true);
                Bundle bundle = new Bundle();
                // When the runtime config is not initialized, the pending task is cleared and a
                // record is made with the elapsed value passed in.
                if (!((MeasurementRuntime) ((MeasurementService) eventTracker.service).appMeasurement).config.isInitialized()) {
                    ((MeasurementService) eventTracker.service).metadata.pendingTask.clear();
                    ((MeasurementService) eventTracker.service).metadata.record(false, false, elapsed);
                }
                ((MeasurementRuntime) ((MeasurementService) eventTracker.service).appMeasurement).getEvents().logEvent("auto", "_ab", timestamp, bundle);
                break;
            case 17:
                ForceReleaseWakeLock forceReleaseWakeLock = (ForceReleaseWakeLock) payload;
                // The mutex is held for the whole check, so no other thread can acquire or release
                // this lock between the isHeld checks.
                synchronized (forceReleaseWakeLock.mutex) {
                    if (forceReleaseWakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(forceReleaseWakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        forceReleaseWakeLock.release();
                        // If one release leaves the lock still held, the reference count is forced
                        // to 1 and releaseInternal(0) is called to clear it completely.
                        if (forceReleaseWakeLock.isHeld()) {
                            forceReleaseWakeLock.referenceCount = 1;
                            forceReleaseWakeLock.releaseInternal(0);
                            break;
                        }
                    }
                }
                break;
            case 18:
                // The wake lock is read and released under the holder's lock; a null wake lock is
                // skipped, so running this job when no lock exists does nothing.
                synchronized (((WakeLockHolder) payload).lock) {
                    Object held = ((WakeLockHolder) payload).wakeLock;
                    if (((WakeLock) held) != null) {
                        ((WakeLock) held).release();
                        break;
                    }
                }
                break;
            case 19:
                // Writes a staleness marker into pack versions other than the current one.
                c_2 storage = (c_2) payload;
                ArrayList<File> packDirectories = (ArrayList<File>) storage.h();
                for (File file : packDirectories) {
                    // listFiles returns null for a path that is not a readable directory, so such
                    // entries are skipped whole.
                    if (file.listFiles() != null) {
                        c_2.i(file);
                        long version = c_2.d(file, false);
                        if (storage.b.get() != version) {
                            // The marker goes under a subdirectory named by the version number,
                            // e.g. version 3 gives <dir>/3/stale.tmp; a write failure is logged
                            // and the loop goes on with the next directory.
                            File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                c_2.c.u("Could not write staleness marker.");
                            }
                        }
                        // After the marker step each child of the directory is passed to the same
                        // static helper called on the directory itself above.
                        File[] listFiles = file.listFiles();
                        for (File child : listFiles) {
                            c_2.i(child);
                        }
                    }
                }
                break;
            case 20:
                PackDownloader downloader = (PackDownloader) payload;
                // Gets a fresh state store and storage reference; storage must be non-null, or
                // requireNonNull throws before any scan starts.
                PackStateStore store = (PackStateStore) downloader.stateSupplier.get();
                c_2 assetPackStorage = downloader.storage;
                Objects.requireNonNull(assetPackStorage);
                HashMap packExtras = new HashMap();
                HashMap assetDirectories = new HashMap();
                try {
                    Iterator<File> directories = ((ArrayList<File>) assetPackStorage.h()).iterator();
                    while (directories.hasNext()) {
                        File next = directories.next();
                        String packPath = assetPackStorage.u(next.getName());
                        AssetDirectory assetDirectory = null;
                        // A pack is kept only when its path resolves and contains an assets
                        // subdirectory; in that case its canonical path is stored in an
                        // AssetDirectory under the directory name.
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                assetDirectory = new AssetDirectory(0, packPath, assetsDir.getCanonicalPath());
                            } else {
                                c_2.c.u("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (assetDirectory != null) {
                            assetDirectories.put(next.getName(), assetDirectory);
                        }
                    }
                } catch (IOException e) {
                    c_2.c.u("Could not process directory while scanning installed packs: %s", e);
                }
                Iterator keys = assetDirectories.keySet().iterator();
                // packExtras gets one entry per pack found above, keyed by the same directory
                // name, so packs that were skipped are left out of the fetch.
                while (keys.hasNext()) {
                    String packName = (String) keys.next();
                    packExtras.put(packName, assetPackStorage.l(packName));
                }
                TaskState task = store.fetch(packExtras);
                Executor listenerExecutor = (Executor) downloader.executorSupplier.get();
                c_2 packStorage = downloader.storage;
                Objects.requireNonNull(packStorage);
                // The location listener is added and the task notified before the no-op progress
                // listener is added, so each listener is notified after it joins the list.
                task.listeners.add(new TaskListener(listenerExecutor, new PackLocationSource(packStorage)));
                task.notifyListeners();
                // A second listener with a fresh executor from the supplier is added and notified
                // the same way.
                task.listeners.add(new TaskListener((Executor) downloader.executorSupplier.get(), ProgressListener.NO_OP));
                task.notifyListeners();
                break;
        }
    }
}
