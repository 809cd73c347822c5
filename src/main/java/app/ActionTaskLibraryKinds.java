/*
 * Each instance wraps one target object and a numeric kind, set together by whichever constructor
 * built it, and serves as a small callback for several library interfaces. Each method casts
 * target to the type it expects and, where several constructors feed the same method, switches on
 * kind to pick a branch. Its work includes posting a gzipped JSON event batch over HTTP, grouping
 * database rows by id, checking the age of the campaign cache file, storing dependencies once they
 * are ready, logging report enqueue results and turning a messaging response into a token or an
 * error. A method must only be called on an instance built by a matching constructor, or its cast
 * throws ClassCastException; in execute and then(Task), checked exceptions leave undeclared
 * through sneakyThrow.
 */
package app;

// The library kinds of the decompiled dispatcher ActionTask (Firebase transport, in-app messaging, Crashlytics,
// Remote Config and navigation internals), kept apart from the app kinds that stay in ActionTask.java. Out of the build.

import app.firebase.CoreUtils;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.EncodingException;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.exoplayer3.drm.DefaultDrmSessionManager;
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;

import crashreport.ReportSender;
import crashreport.ReportEntry;
import crashreport.ReportExecutors;

import transportmodel.EventPayload;
import transportmodel.JsonResponse;
import transportmodel.JsonUtils;

import navigation.ActivityNavigator;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavOptions;

import navigationui.DestinationMatcher;

import transport.MessageSink;
import transport.ResolveInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.model.UserInfo;
import app.prefs.AppState2;
import dynamiclinks.DynamicLinkData;

import inappmessaging.Scheduler;
import inappmessaging.CampaignCache;
import inappmessaging.PipelineRequest;
import inappmessaging.DependencyHolder;
import inappmessaging.Pipeline;
import pipeline.PipelineStep;
import campaigns.Campaign;

import recording.TaskRunner;
import storage.DataStore;
import synchronization.MetricsHelper;
import persistence.CampaignStore;
import persistence.ItemProvider;
import persistence.Query;
import persistence.Repository;
import components.Deferred;
import components.ValueProvider;
import events.EventSink;
import events.EventSource;
import streams.ConfigEvent;
import streams.ConfigListener;
import configuration.ConfigHolder;
import callbacks.Producer;
import completion.Completer;
import menu.ResultListener;

import runtime.Intrinsics;
import text.StringBuilderFactory;
import cct.CctBackend;
import logging.TransportLog;
import jsonencoding.StreamEncoder;
import datatransport.Channel;
import datatransport.Logger;
import datatransport.Message;
import scheduling.Cache;
import scheduling.Indexer;
import crashlytics.CrashComponent;
import crashlytics.NativeComponent;
import crashlytics.ReportLogger;
import holders.NdkHolder;
import holders.SessionHolder;
import ndk.NdkComponent;
import sessions.SessionComponent;
import screens.BaseActivity;

/**
 * Shared callback; {@link #kind} is set by the constructor used and selects what each method does.
 */
public final class ActionTaskLibraryKinds implements TaskRunner.Task, DataStore.Listener, MetricsHelper.Listener, CampaignStore.CampaignListener, CampaignStore.CampaignCallback, Deferred.Listener, Continuation, EventSink, EventSource, ConfigListener, Scheduler.Callback, SuccessContinuation, Producer.Listener, FragmentResultListener, ResultListener {
    /**
     * The object the callback acts on; it is fixed at construction and cast to a concrete type
     * inside each method.
     */
    public final Object target;
    /**
     * Branch selector; a value only has meaning as a case in the switches below, and any value
     * with no case there falls to that switch's default branch.
     */
    public final int kind;


    /**
     * Navigates to the destination whose id equals the menu item's id and returns true only if the
     * current destination afterwards matches that id; kind is not consulted.
     */
    @Override
    public final boolean navigateToItem(MenuItem item) {
        NavController navController = (NavController) target;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(navController, "navController");
        NavDestination currentDestination = navController.getCurrentDestination();
        // checkNotNull throws when there is no current destination or it has no parent graph, so
        // this only works once a graph has been set and entered.
        Intrinsics.checkNotNull(currentDestination);
        NavGraph parent = currentDestination.parent;
        Intrinsics.checkNotNull(parent);
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // Activity destinations get the R.anim transition resources and every other destination
        // gets the R.animator ones.
        if (parent.findNode(item.getItemId()) instanceof ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }
        int popUpTo;
        boolean inclusive;
        // Items outside the secondary menu category pop back to the graph's start destination.
        if ((item.getOrder() & 196608) == 0) {
            // The start destination is resolved from the whole graph and popped inclusively.
            popUpTo = NavGraph.findStartDestination(navController.getGraph()).id;
            inclusive = true;
        } else {
            popUpTo = -1;
            inclusive = false;
        }
        boolean handled = true;
        NavOptions navOptions = new NavOptions(true, true, popUpTo, false, inclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            navController.navigate(item.getItemId(), null, navOptions);
            NavDestination destination = navController.getCurrentDestination();
            // A navigate call that ends on some other destination still counts as not handled.
            if (destination != null && DestinationMatcher.matches(destination, item.getItemId())) {
                return handled;
            }
            return false;
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    /**
     * Kind 5 sends an event batch over HTTP, kind 12 groups cursor rows into a map, and any other
     * kind looks up an in-app messaging pipeline.
     */
    @Override
    public final Object execute(Object obj) {
        try {
            switch (this.kind) {
                case 5: {
                    CctBackend cctBackend = (CctBackend) this.target;
                    CctBackend.Request request = (CctBackend.Request) obj;
                    Objects.requireNonNull(cctBackend);
                    TransportLog.info("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is a fixed 30 seconds, while the read timeout comes from
                    // the backend object.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically; a 301, 302 or 307 is returned
                    // below with its Location so the caller can retry at that URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.apiKey;
                    // The key header is only sent when the request carries a key.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The payload is encoded straight into a gzip stream over the request body;
                    // both streams are closed even when encoding fails, with close errors attached
                    // as suppressed.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream outputStream2 = new GZIPOutputStream(outputStream);
                            try {
                                StreamEncoder streamEncoder = (StreamEncoder) cctBackend.encoder;
                                EventPayload eventPayload = request.payload;
                                BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(outputStream2));
                                streamEncoder.encode(eventPayload, outputWriter);
                            } catch (Throwable th) {
                                try {
                                    outputStream2.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            // Closing the gzip stream writes its trailer, so it has to happen
                            // before the response code is read.
                            outputStream2.close();
                        } catch (Throwable th3) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.Response(400, null, 0L);
                    }
                    // A failure here is not caught by the handlers above and leaves through
                    // sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    TransportLog.info("CctTransportBackend", "Status Code: %d", responseCode);
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        // If the redirect carries no Location header, new URL receives null and
                        // throws, which also leaves through sneakyThrow.
                        return new CctBackend.Response(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != 200) {
                        // Every other non-200 code is returned with no redirect URL and a zero
                        // wait.
                        return new CctBackend.Response(responseCode, null, 0L);
                    } else {
                        CctBackend.Response response;
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            // The body is only unzipped when the server labels it gzip; otherwise
                            // the raw stream is read.
                            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));
                                // On 200 the parsed body supplies the wait time, so a body whose
                                // wait value is 5000 gives a Response of 200, no URL and 5000.
                                long waitMillis = ((JsonResponse) JsonUtils.parseResponse(bufferedReader)).waitMillis;
                                response = new CctBackend.Response(responseCode, null, waitMillis);
                            } catch (Throwable th) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        }
                        return response;
                    }
                }
                // Groups the rows by the long in column 0: rows (7,a,b), (7,c,d) and (9,e,f) leave
                // two entries under key 7 and one under 9; the result lives in the map given at
                // construction and null is returned.
                case 12: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Logger logger = CampaignStore.LOGGER;
                    while (cursor.moveToNext()) {
                        long rowId = cursor.getLong(0);
                        Set set = (Set) map.get(rowId);
                        // A set is created the first time a row id is seen, so later rows for that
                        // id add to it.
                        if (set == null) {
                            set = new HashSet();
                            map.put(rowId, set);
                        }
                        set.add(new CampaignStore.Entry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                // Fetches the cached pipeline for the request and attaches a PipelineStep as its
                // failure handler, returning whatever that call returns.
                default: {
                    Pipeline pipeline = (Pipeline) this.target;
                    PipelineRequest it = (PipelineRequest) obj;
                    return pipeline.cache.getPipeline(it).addFailureHandler(new PipelineStep(pipeline, it));
                }
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException are rethrown unchanged even though execute
            // does not declare them.
            throw sneakyThrow(th);
        }
    }


    /**
     * A campaign with a non-zero expiration is valid only before that time; with no expiration,
     * validity depends on the cache file in the app's files directory instead.
     */
    @Override
    public final boolean isCampaignCacheValid(Object obj) {
        Campaign campaign = (Campaign) obj;
        CampaignCache campaignCache = (CampaignCache) target;
        Objects.requireNonNull(campaignCache);
        long expiration = campaign.getExpirationTime();
        long now = campaignCache.clock.now();
        File file = new File(campaignCache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean valid = true;
        // Without an expiration, the cache file stays valid for one day after it was written.
        if (expiration != 0) {
            if (now >= expiration) {
                return false;
            }
        } else if (!file.exists()) {
            return valid;
        } else {
            // For a file last written at T, a check at T plus 23 hours returns true and one at T
            // plus 24 hours returns false.
            if (now >= file.lastModified() + TimeUnit.DAYS.toMillis(1)) {
                return false;
            }
        }
        return valid;
    }

    /**
     * Only checks that the holder's source is non-null, throwing NullPointerException if it is not
     * set; the event itself is not read.
     */
    @Override
    public final void handleResult(ConfigEvent configEvent) {
        Objects.requireNonNull(((ConfigHolder) target).source);
    }

    /**
     * Kinds 6 and 8 return what their loader or query produces, kind 7 flushes the cache's store,
     * and any other kind schedules every context the indexer loads.
     */
    @Override
    public final Object runTask() {
        switch (this.kind) {
            case 6:
                return ((ItemProvider) target).load();
            case 7:
                ((Cache) target).store.flush();
                return null;
            case 8:
                return ((Query) target).execute();
            default:
                Indexer indexer = (Indexer) target;
                for (ResolveInfo resolveInfo : indexer.source.loadContexts()) {
                    // Every loaded context is passed to the sink's schedule with the same value 1,
                    // and null is returned.
                    indexer.sink.schedule(resolveInfo, 1);
                }
                return null;
        }
    }

    /**
     * Parses the raw bytes into a Message and sends it through the channel, which must also be a
     * MessageSink for the cast to succeed.
     */
    public final void handleMessage(byte[] payload) {
        Channel channel = (Channel) target;
        Message message = Message.parseFrom(payload);
        ((MessageSink) channel).send(message, TaskResult.INSTANCE);
    }

    /**
     * Each kind stores the value the provider now yields into its holder: kinds 13, 16 and 17 set
     * an atomic-style reference, and any other kind assigns the holder's dependency field.
     */
    @Override
    public final void onDependencyReady(ValueProvider provider) {
        switch (this.kind) {
            case 13:
                NativeComponent nativeComponent = (NativeComponent) target;
                Objects.requireNonNull(nativeComponent);
                // The debug line is only written when debug logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                nativeComponent.sessionRef.set((CrashComponent) provider.get());
                return;
            case 16:
                ((NdkHolder) target).reference.set((NdkComponent) provider.get());
                return;
            case 17:
                ((SessionHolder) target).reference.set((SessionComponent) provider.get());
                return;
            default:
                DependencyHolder dependencyHolder = (DependencyHolder) target;
                Objects.requireNonNull(dependencyHolder);
                dependencyHolder.dependency = provider.get();
                return;
        }
    }

    /**
     * Completes the Completer it receives with target, cast to MissingSchemeDataException.
     */
    @Override
    public final void deliverError(Object obj) {
        DefaultDrmSessionManager.MissingSchemeDataException exception = (DefaultDrmSessionManager.MissingSchemeDataException) this.target;
        ((Completer) obj).complete(exception);
    }

    /**
     * Whatever fetched configs arrive, the returned task is already complete and holds the
     * response captured at construction.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
        com.google.firebase.remoteconfig.internal.b_2 fetchedConfigs = (com.google.firebase.remoteconfig.internal.b_2) obj;
        int[] iArr = com.google.firebase.remoteconfig.internal.c_2.j;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Kind 14 logs whether a crash report was enqueued, kind 15 releases a latch, and any other
     * kind turns a messaging response bundle into a string result or an IOException.
     */
    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                case 14:
                    Objects.requireNonNull((ReportSender) target);
                    if (task.isSuccessful()) {
                        ReportEntry reportEntry = (ReportEntry) task.getResult();
                        ReportLogger logger = ReportLogger.INSTANCE;
                        StringBuilder message = StringBuilderFactory.create("Crashlytics report successfully enqueued to DataTransport: ");
                        message.append(reportEntry.getReportId());
                        logger.info(message.toString());
                        File reportFile = reportEntry.getReportFile();
                        // The report file is deleted only after a successful enqueue; a failed
                        // delete is logged but the result stays TRUE.
                        if (reportFile.delete()) {
                            logger.info(StringBuilderFactory.create("Deleted report file: ").append(reportFile.getPath()).toString());
                        } else {
                            logger.error(StringBuilderFactory.create("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString());
                        }
                        return Boolean.TRUE;
                    }
                    // A failed enqueue keeps the report file in place and returns FALSE.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return Boolean.FALSE;
                case 15:
                    CountDownLatch countDownLatch = (CountDownLatch) target;
                    ExecutorService executorService = ReportExecutors.executor;
                    // The latch is counted down whether the task succeeded or failed, so a thread
                    // waiting on it is always released.
                    countDownLatch.countDown();
                    return null;
                default:
                    Objects.requireNonNull((com.google.firebase.messaging.e_2) target);
                    // getResult with IOException.class rethrows an IOException failure of the task
                    // directly, instead of wrapping it.
                    Object o = task.getResult(IOException.class);
                    if (o != null) {
                        Bundle bundle = (Bundle) o;
                        // Keys are checked in order: registration_id first, then unregistered,
                        // then error.
                        String string = bundle.getString("registration_id");
                        if (string != null) {
                            return string;
                        }
                        String string2 = bundle.getString("unregistered");
                        if (string2 != null) {
                            return string2;
                        }
                        String string3 = bundle.getString("error");
                        // An error of RST is mapped to INSTANCE_ID_RESET; any other error text
                        // becomes the IOException message.
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (string3 != null) {
                            throw new IOException(string3);
                        } else {
                            // A bundle with none of the three keys is logged together with a stack
                            // trace and reported as SERVICE_NOT_AVAILABLE, as is a null result.
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a log message from target: kind 0 with target 30 gives "Set new framerate: frameRate
     * = 30", kind 1 prints the file, and any other kind prints the buffer's presentation time.
     */
    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return "Set new framerate: frameRate = " + (Integer) this.target;
            case 1:
                return "sessionRecordingResponseFiles : " + ((File) this.target);
            default:
                return "Muxer write: presentationTimeUs = " + ((MediaCodec.BufferInfo) this.target).presentationTimeUs;
        }
    }

    public ActionTaskLibraryKinds(SQLiteDatabase sQLiteDatabase) {
        this.kind = 11;
        this.target = sQLiteDatabase;
    }

    /**
     * Feeds the default branch of describe, which reads presentationTimeUs.
     */
    public ActionTaskLibraryKinds(MediaCodec.BufferInfo bufferInfo) {
        this.kind = 2;
        this.target = bufferInfo;
    }

    /**
     * Used by onDependencyReady, case 13.
     */
    public ActionTaskLibraryKinds(NativeComponent nativeComponent) {
        this.kind = 13;
        this.target = nativeComponent;
    }

    /**
     * Used by handleResult, which does not switch on kind.
     */
    public ActionTaskLibraryKinds(ConfigHolder configHolder) {
        this.kind = 22;
        this.target = configHolder;
    }

    public ActionTaskLibraryKinds(Task task) {
        this.kind = 19;
        this.target = task;
    }

    /**
     * Used by the default branch of then(Task).
     */
    public ActionTaskLibraryKinds(com.google.firebase.messaging.e_2 messaging) {
        this.kind = 25;
        this.target = messaging;
    }

    /**
     * Used by then(Object), which returns this response.
     */
    public ActionTaskLibraryKinds(com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse) {
        this.kind = 26;
        this.target = fetchResponse;
    }


    /**
     * Used by then(Task), case 14.
     */
    public ActionTaskLibraryKinds(ReportSender reportSender) {
        this.kind = 14;
        this.target = reportSender;
    }

    /**
     * Used by handleMessage.
     */
    public ActionTaskLibraryKinds(Channel channel) {
        this.kind = 24;
        this.target = channel;
    }

    /**
     * Used by execute, case 5.
     */
    public ActionTaskLibraryKinds(CctBackend cctBackend) {
        this.kind = 5;
        this.target = cctBackend;
    }

    /**
     * Used by navigateToItem.
     */
    public ActionTaskLibraryKinds(NavController navController) {
        this.kind = 4;
        this.target = navController;
    }

    /**
     * Used by describe, case 1.
     */
    public ActionTaskLibraryKinds(File file) {
        this.kind = 1;
        this.target = file;
    }

    /**
     * Used by describe, case 0.
     */
    public ActionTaskLibraryKinds(Integer num) {
        this.kind = 0;
        this.target = num;
    }

    /**
     * Used by execute, case 12, which fills this map in place.
     */
    public ActionTaskLibraryKinds(Map map) {
        this.kind = 12;
        this.target = map;
    }

    /**
     * Used by then(Task), case 15.
     */
    public ActionTaskLibraryKinds(CountDownLatch countDownLatch) {
        this.kind = 15;
        this.target = countDownLatch;
    }

    /**
     * Used by onDependencyReady, case 16.
     */
    public ActionTaskLibraryKinds(NdkHolder ndkHolder) {
        this.kind = 16;
        this.target = ndkHolder;
    }

    /**
     * Used by onDependencyReady, case 17.
     */
    public ActionTaskLibraryKinds(SessionHolder sessionHolder) {
        this.kind = 17;
        this.target = sessionHolder;
    }

    /**
     * Used by runTask, case 7.
     */
    public ActionTaskLibraryKinds(Cache cache) {
        this.kind = 7;
        this.target = cache;
    }

    /**
     * Used by the default branch of runTask.
     */
    public ActionTaskLibraryKinds(Indexer indexer) {
        this.kind = 9;
        this.target = indexer;
    }

    /**
     * Used by runTask, case 8.
     */
    public ActionTaskLibraryKinds(Query query) {
        this.kind = 8;
        this.target = query;
    }

    /**
     * Used by runTask, case 6.
     */
    public ActionTaskLibraryKinds(ItemProvider itemProvider) {
        this.kind = 6;
        this.target = itemProvider;
    }

    public ActionTaskLibraryKinds(Repository repository) {
        this.kind = 10;
        this.target = repository;
    }


    /**
     * Used by isCampaignCacheValid.
     */
    public ActionTaskLibraryKinds(CampaignCache campaignCache) {
        this.kind = 18;
        this.target = campaignCache;
    }

    /**
     * Used by the default branch of onDependencyReady.
     */
    public ActionTaskLibraryKinds(DependencyHolder dependencyHolder) {
        this.kind = 20;
        this.target = dependencyHolder;
    }

    /**
     * Used by the default branch of execute.
     */
    public ActionTaskLibraryKinds(Pipeline pipeline) {
        this.kind = 21;
        this.target = pipeline;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the exception propagates as it is; the
        // RuntimeException return type is never produced, which lets callers write throw
        // sneakyThrow(th) to end a branch.
        throw (T) thrown;
    }
}
