/*
 * Packs many small deferred actions into one Runnable type. Each constructor records a fixed kind
 * code with a target and an argument, and run switches on that code, casts both objects back to
 * the types that constructor accepted, and performs the action. The actions cover font callbacks,
 * fragment strict-mode penalties, job completion, stored app-check tokens, provider wiring, event
 * and listener delivery, messaging tasks, player and surface updates, and a few screen updates.
 * Because all three fields are final, each instance does exactly one thing, and whoever calls run
 * decides the thread it happens on. The case numbers in run and the kinds set by the constructors
 * must stay in step, or run fails with a ClassCastException.
 */
package app.util;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Surface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.exoplayer3.ExoPlaybackException;
import com.rentalio.msvgolive.exoplayer3.Player;
import com.rentalio.msvgolive.exoplayer3.PlayerInternal;
import com.rentalio.msvgolive.exoplayer3.PlayerMessage;
import com.rentalio.msvgolive.exoplayer3.SimplePlayer;
import com.rentalio.msvgolive.exoplayer3.audio.AudioEvents;
import com.rentalio.msvgolive.exoplayer3.ui.PlayerView;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity;
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;

import app.databinding.EditSearchBinding;
import app.databinding.HomeBinding;

import app.learn.dialogs.BoardDetailsDialog;

import appcheck.AppCheckManager;
import appcheck.DefaultToken;
import appcheck.TokenStorage;

import auth.AuthResult;

import client.CredentialsProvider;

import compat.PermissionChecker;

import components.ConnectivityReceiver;
import components.ProviderSet;
import components.Providers;

import decoder.AudioItem;

import enums.EnumUtils;

import events.Event;
import events.EventHandler;

import inappmessaging.EventDispatcher;
import inappmessaging.ExperimentManager;

import inappmodel.MessageAction;

import inject.Deferred;
import inject.Provider;

import logging.Logging;

import metrics.MetricsManager;
import metrics.PendingMetric;

import model.BoardRequest;

import navigation.ImageRequestBuilder;

import notifications.IntentPublisher;

import perf.CheckoutBridge;

import proto.ExperimentPayload;

import queue.EventQueue;

import reports.ReportSender;

import runtime.JobRequest;
import runtime.TransportImpl;
import runtime.TransportRuntime;

import tasks.ErrorCallback;

import textures.SurfaceTextureHolder;

import tokens.AppCheckToken;
import tokens.AppCheckTokenResult;

import transport.Priority;
import transport.Transport;

import video.VideoEvents;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several constructors share a target type and differ only in argument type. In those pairs the
 * kind is picked at compile time from the argument's declared type, so a null literal argument
 * does not compile without a cast.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Set only by the constructors to one of 0 through 29, with each constructor owning a
     * different value. Value 29 has no case of its own and reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action. run casts it without checking, so its runtime type must be the one
     * the matching constructor declares.
     */
    public final Object target;
    /**
     * Payload for the action. Most branches dereference it directly; case 18 is the only branch
     * that checks it for null.
     */
    public final Object argument;

    // Runs the action selected by kind on target with argument.
    @Override
    public final void run() {
        switch (kind) {
            // Delivers the loaded typeface to the callback on whatever thread runs this.
            case 0: {
                ((FontLoader.FontLoadCallback) target).onFontLoaded((Typeface) argument);
                break;
            }
            case 1: {
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) target;
                Violation violation = (Violation) argument;
                policy.b.a(violation);
                break;
            }
            case 2: {
                String fragmentName = (String) target;
                Violation violation = (Violation) argument;
                // The violation is logged and then rethrown, so the thread running this fails;
                // this is how the death penalty takes effect, and catching exceptions around run
                // would cancel it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            case 3: {
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                break;
            }
            case 4: {
                AppCheckManager manager = (AppCheckManager) target;
                ErrorCallback errorCallback = (ErrorCallback) argument;
                TokenStorage storage = manager.storage;
                // Both keys must be present. If either is missing, nothing is loaded and the task
                // is still completed below.
                String tokenType = storage.preferences.getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String storedToken = storage.preferences.getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                DefaultToken token = null;
                if (tokenType != null && storedToken != null) {
                    try {
                        // The stored type name is mapped back to an enum. Ordinal 0 goes through
                        // fromJson, ordinal 1 through fromRawToken, and any other ordinal only
                        // logs, leaving token null.
                        int ordinal = EnumUtils.ordinal(EnumUtils.tokenTypeValueOf(tokenType));
                        if (ordinal == 0) {
                            token = DefaultToken.fromJson(storedToken);
                        } else if (ordinal == 1) {
                            token = DefaultToken.fromRawToken(storedToken);
                        } else {
                            TokenStorage.logger.error("Reached unreachable section in #retrieveAppCheckToken()");
                        }
                    } catch (IllegalArgumentException exception) {
                        // An IllegalArgumentException from the type lookup or the token parse
                        // removes both keys, so the same bad entry is not read again on later
                        // loads.
                        TokenStorage.logger.error("Failed to parse TokenType of stored token  with type [" + tokenType
                                + "] with exception: " + exception.getMessage());
                        storage.preferences.edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A failed or empty load keeps whatever token is already cached on the manager
                // rather than clearing it.
                if (token != null) {
                    manager.cachedToken = token;
                }
                // The task is completed with null whether or not a token was restored, so waiters
                // learn only that loading finished, not what it found.
                errorCallback.task.setResult(null);
                break;
            }
            case 5: {
                AppCheckManager manager = (AppCheckManager) target;
                AppCheckToken token = (AppCheckToken) argument;
                TokenStorage storage = manager.storage;
                // Default tokens are stored as a JSON object holding token, receivedAt and
                // expiresIn, so their timing survives a restart. Any other token keeps only its
                // string and is tagged UNKNOWN_APP_CHECK_TOKEN.
                if (token instanceof DefaultToken) {
                    SharedPreferences.Editor editor = storage.preferences.edit();
                    DefaultToken defaultToken = (DefaultToken) token;
                    String serialized = null;
                    try {
                        JSONObject object = new JSONObject();
                        object.put("token", defaultToken.token);
                        object.put("receivedAt", defaultToken.receivedAt);
                        object.put("expiresIn", defaultToken.expiresIn);
                        serialized = object.toString();
                    } catch (JSONException exception) {
                        // On failure serialized stays null. On Android, putString with null
                        // removes the key, so only the type key is written, and a later load finds
                        // one key and restores nothing.
                        Log.e("sb.b", "Could not serialize token: " + exception.getMessage());
                    }
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
                } else {
                    storage.preferences.edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.getToken())
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                }
                break;
            }
            case 6: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) target;
                Provider provider = (Provider) argument;
                // EMPTY marks a receiver that has no provider yet. Any second call finds a real
                // provider and throws.
                if (receiver.provider != Providers.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler;
                // The handler is taken and cleared, and the provider is set, in one locked step.
                // The handler is then called after the lock is released, so its callback runs
                // without holding the receiver's monitor.
                synchronized (receiver) {
                    handler = receiver.handler;
                    receiver.handler = null;
                    receiver.provider = provider;
                }
                handler.onAvailable(provider);
                break;
            }
            case 7: {
                ProviderSet providerSet = (ProviderSet) target;
                Provider provider = (Provider) argument;
                synchronized (providerSet) {
                    // While values is still null, the provider is queued in pending. Once values
                    // exists, the provider is resolved right away with get and only its result is
                    // stored.
                    if (providerSet.values == null) {
                        providerSet.pending.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
                break;
            }
            case 8: {
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) argument;
                // Only the entry's key is used, as the handler; the entry's value is ignored.
                EventHandler handler = (EventHandler) entry.getKey();
                handler.handle(event);
                break;
            }
            case 9: {
                ReportSender reportSender = (ReportSender) target;
                CountDownLatch countDownLatch2 = (CountDownLatch) argument;
                Transport<BoardRequest> transport = reportSender.transport;
                Priority priority = Priority.HIGHEST;
                // Only a TransportImpl carries the context needed to build the job request. The
                // latch is counted down after scheduling, so a waiter resumes once the request is
                // handed to the scheduler. Any other transport type throws, and the latch is never
                // counted down.
                if (transport instanceof TransportImpl) {
                    JobRequest jobRequest = ((TransportImpl) transport).context.withPriority(priority);
                    TransportRuntime.getInstance().scheduler.schedule(jobRequest, 1);
                    countDownLatch2.countDown();
                    break;
                } else {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
            }
            case 10: {
                CredentialsProvider.Listener listener = (CredentialsProvider.Listener) target;
                AppCheckTokenResult result = (AppCheckTokenResult) argument;
                // Kinds 10 and 11 feed the same listener type with just a token string, taken from
                // an app-check result here and from an auth result below.
                listener.onChanged(result.getToken());
                break;
            }
            case 11: {
                CredentialsProvider.Listener listener = (CredentialsProvider.Listener) target;
                AuthResult result = (AuthResult) argument;
                listener.onChanged(result.token);
                break;
            }
            case 12: {
                ExperimentManager manager = (ExperimentManager) target;
                ExperimentPayload payload = (ExperimentPayload) argument;
                try {
                    // The experiment's start time is turned into a Date, and its trigger timeout
                    // and time to live are passed through unchanged. An AbtException from any step
                    // is logged and swallowed, so the caller is never told the update failed.
                    Logging.info("Updating active experiment: " + payload.toString());
                    com.google.firebase.abt.b_2 abTesting = manager.abTesting;
                    com.google.firebase.abt.a_2 experimentInfo = new com.google.firebase.abt.a_2(payload.getExperimentId(),
                            payload.getVariantId(), payload.getTriggerEventName(),
                            new Date(payload.getStartTimeMillis()), payload.getTriggerTimeoutMillis(),
                            payload.getTimeToLiveMillis());
                    abTesting.e();
                    com.google.firebase.abt.a_2.c(experimentInfo.b());
                    ArrayList<com.google.firebase.abt.a_2> list = new ArrayList<>();
                    Map<String, String> map = experimentInfo.b();
                    ((HashMap) map).remove("triggerEvent");
                    list.add(com.google.firebase.abt.a_2.a(map));
                    abTesting.a(list);
                } catch (AbtException exception) {
                    Log.e("FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n" + exception.getMessage());
                }
                break;
            }
            case 13: {
                EventDispatcher.ClickListener listener = (EventDispatcher.ClickListener) target;
                // Always fails with a NullPointerException.
                throw null;
            }
            case 14: {
                EventDispatcher.DismissListener listener = (EventDispatcher.DismissListener) target;
                // Always fails with a NullPointerException.
                throw null;
            }
            case 15: {
                ((IntentPublisher) target).publish((Intent) argument);
                break;
            }
            case 16: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                ErrorCallback errorCallback = (ErrorCallback) argument;
                try {
                    // The call's return value completes the task. Any exception it throws fails
                    // the task instead of escaping run, so errors reach the task's listeners.
                    String str = firebaseMessaging.a();
                    errorCallback.task.setResult(str);
                } catch (Exception exception) {
                    errorCallback.task.setException(exception);
                }
                break;
            }
            case 17: {
                com.google.firebase.messaging.f_2 download = (com.google.firebase.messaging.f_2) target;
                ErrorCallback errorCallback = (ErrorCallback) argument;
                try {
                    // Same pattern as kind 16, with a Bitmap as the task's result.
                    Bitmap bitmap = download.b();
                    errorCallback.task.setResult(bitmap);
                } catch (Exception exception) {
                    errorCallback.task.setException(exception);
                }
                break;
            }
            case 18: {
                CheckoutBridge checkoutBridge = (CheckoutBridge) target;
                Context context = (Context) argument;
                SharedPreferences sharedPreferences = checkoutBridge.preferences;
                // Preferences are opened lazily and at most once, and only when a context is
                // given; a null context just leaves them unset. Mode 0 is private mode.
                if ((sharedPreferences == null) && (context != null)) {
                    String name = "FirebasePerfSharedPrefs";
                    int mode = 0;
                    SharedPreferences sharedPreferences2 = context.getSharedPreferences(name, mode);
                    checkoutBridge.preferences = sharedPreferences2;
                }
                break;
            }
            case 19: {
                MetricsManager metricsManager = (MetricsManager) target;
                PendingMetric pendingMetric = (PendingMetric) argument;
                // The metric and its state are unpacked from the pending holder and forwarded
                // together.
                metricsManager.dispatch(pendingMetric.metric, pendingMetric.state);
                break;
            }
            case 20: {
                BoardDetailsDialog dialog = (BoardDetailsDialog) target;
                String message = (String) argument;
                // The message is shown as a long toast using the dialog's context.
                Toast.makeText(dialog.getContext(), message, Toast.LENGTH_LONG).show();
                break;
            }
            case 21: {
                PlayerInternal playerInternal = (PlayerInternal) target;
                PlayerMessage playerMessage = (PlayerMessage) argument;
                try {
                    // Delivery errors are logged and then rethrown wrapped in a RuntimeException,
                    // because run cannot declare checked exceptions. The thread running this
                    // therefore fails instead of losing the error.
                    playerInternal.deliverMessage(playerMessage);
                    break;
                } catch (ExoPlaybackException exoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exoPlaybackException);
                    RuntimeException runtimeException = new RuntimeException(exoPlaybackException);
                    throw runtimeException;
                }
            }
            case 22: {
                AudioEvents.ListenerHolder listenerHolder = (AudioEvents.ListenerHolder) target;
                AudioItem audioItem = (AudioItem) argument;
                listenerHolder.listener.onAudioItem(audioItem);
                break;
            }
            case 23: {
                SurfaceTextureHolder surfaceTextureHolder = (SurfaceTextureHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                // The old texture and surface are saved before being replaced and are released
                // only after the player has been given the new surface, so the player is switched
                // away from them before they go.
                SurfaceTexture oldSurfaceTexture = surfaceTextureHolder.surfaceTexture;
                Surface oldSurface = surfaceTextureHolder.surface;
                surfaceTextureHolder.surfaceTexture = surfaceTexture;
                Surface surface = surfaceTextureHolder.surface = new Surface(surfaceTexture);
                SurfaceTextureHolder.SurfaceListener listener = surfaceTextureHolder.listener;
                // The listener, player and video component may each be null; if any is, the new
                // surface is stored but no player is updated. The listener must be the player
                // view's surface listener and the component must be a SimplePlayer, or the casts
                // fail.
                if (listener != null) {
                    Player player = ((PlayerView.SurfaceListener) listener).outer.player;
                    if (player != null) {
                        Player.VideoComponent videoComponent = player.getVideoComponent();
                        if (videoComponent != null) {
                            ((SimplePlayer) videoComponent).setVideoSurface(surface);
                        }
                    }
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 24: {
                EventQueue.PendingEvent pendingEvent = (EventQueue.PendingEvent) target;
                EventQueue.EventListener eventListener = (EventQueue.EventListener) argument;
                // An event cancelled before this runs is dropped. The flag is read once, so a
                // cancel after this check does not stop delivery.
                if (!pendingEvent.cancelled) {
                    eventListener.onEvent(pendingEvent.payload);
                }
                break;
            }
            case 25: {
                VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) target;
                AudioItem audioItem = (AudioItem) argument;
                // Kinds 25 and 26 both forward to the dispatcher's listener: an AudioItem here,
                // and the rendered Surface in the next case.
                dispatcher.listener.onVideoEnabled(audioItem);
                break;
            }
            case 26: {
                VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) target;
                Surface surface = (Surface) argument;
                dispatcher.listener.onRenderedFirstFrame(surface);
                break;
            }
            case 27: {
                Fragment fragment1 = (Fragment) target;
                String checkoutURL = (String) argument;
                // The constructor accepts any Fragment, but this cast means kind 27 works only for
                // a PremiumFragment.
                PremiumFragment premiumFragment = (PremiumFragment) fragment1;
                premiumFragment.loadCheckoutUrl(checkoutURL);
                break;
            }
            case 28: {
                HomeActivity activity = (HomeActivity) target;
                Bundle bundle = (Bundle) argument;
                HomeBinding homeBinding = activity.binding;
                FragmentContainerView fragmentContainer = homeBinding.fragmentContainer;
                // Navigates inside the home screen's fragment container to the chapter listing
                // destination, with the bundle as arguments and no navigation options.
                ImageRequestBuilder.findNavController(fragmentContainer).navigate(R.id.chapter_listing, bundle, null);
                break;
            }
            default: {
                LoginPhoneNoActivity activity = (LoginPhoneNoActivity) target;
                Editable editable = (Editable) argument;
                // Numbers for country IN need at least 10 characters, and every other country
                // needs at least 4. For example, 9 characters under IN shows the error and 10
                // clears it; elsewhere 3 shows it and 4 clears it. The length counts every
                // character, spaces and plus signs included.
                if (Objects.equals(activity.countryIso, "IN") && String.valueOf(editable).length() < 10
                        || !Objects.equals(activity.countryIso, "IN") && String.valueOf(editable).length() < 4) {
                    if (Objects.equals(activity.countryIso, "IN")) {
                        EditSearchBinding editSearchBinding = activity.binding;
                        // The error text is the IN-specific message for IN and the generic one for
                        // other countries.
                        editSearchBinding.hintText.setText(activity.getString(R.string.mobile_no_error_hint));
                    } else {
                        EditSearchBinding editSearchBinding = activity.binding;
                        editSearchBinding.hintText.setText(activity.getString(R.string.generic_mobile_no_error_hint));
                    }
                    EditSearchBinding editSearchBinding = activity.binding;
                    // Visibility 0 shows the hint. The layout then gets the error background and
                    // the send button is disabled.
                    int visibility = 0;
                    editSearchBinding.hintText.setVisibility(visibility);
                    RelativeLayout layout = activity.binding.searchLayout;
                    layout.setBackgroundDrawable(PermissionChecker.Drawables.getDrawable(activity, R.drawable.otp_edit_text_error_bg));
                    activity.disableSendButton();
                } else {
                    EditSearchBinding editSearchBinding = activity.binding;
                    // Visibility 4 hides the hint but keeps its space in the layout, so the fields
                    // do not shift.
                    int visibility = 4;
                    editSearchBinding.hintText.setVisibility(visibility);
                    RelativeLayout relativeLayout2 = activity.binding.searchLayout;
                    relativeLayout2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.phn_edit_text_bg));
                    EditSearchBinding searchBinding = activity.binding;
                    RelativeLayout containerLayout = searchBinding.containerLayout;
                    // Valid input makes the container layout enabled and fully opaque again.
                    containerLayout.setEnabled(true);
                    float dim = 1.0f;
                    containerLayout.setAlpha(dim);
                }
                break;
            }
        }
    }

    /**
     * Kind 27. The target must be a PremiumFragment at run time.
     */
    public DispatchRunnable(Fragment target, String argument) {
        this.kind = 27;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 1 passes the violation to the policy.
     */
    public DispatchRunnable(FragmentStrictMode.Policy target, Violation argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 20 shows the string as a toast.
     */
    public DispatchRunnable(BoardDetailsDialog target, String argument) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 3 finishes the job without asking for a reschedule.
     */
    public DispatchRunnable(JobInfoSchedulerService target, JobParameters argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 16 moves the messaging call's outcome into the callback's task.
     */
    public DispatchRunnable(FirebaseMessaging target, ErrorCallback argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 17 moves the bitmap outcome into the callback's task.
     */
    public DispatchRunnable(com.google.firebase.messaging.f_2 target, ErrorCallback argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(AudioEvents.ListenerHolder target, AudioItem argument) {
        this.kind = 22;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 21 delivers the message and turns delivery errors into a RuntimeException.
     */
    public DispatchRunnable(PlayerInternal target, PlayerMessage argument) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 28 navigates with the bundle as arguments.
     */
    public DispatchRunnable(HomeActivity target, Bundle argument) {
        this.kind = 28;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 29 is matched by no case and is handled by the default branch, which validates the
     * phone number.
     */
    public DispatchRunnable(LoginPhoneNoActivity target, Editable argument) {
        this.kind = 29;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(FontLoader.FontLoadCallback target, Typeface argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 2. The string names the fragment in the log line before the violation is rethrown.
     */
    public DispatchRunnable(String target, Violation argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Only the entry's key is used, as the event handler.
     */
    public DispatchRunnable(Map.Entry target, Event argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 9 counts the latch down only after the job has been scheduled.
     */
    public DispatchRunnable(ReportSender target, CountDownLatch argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(IntentPublisher target, Intent argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 23 swaps in the new texture and releases the old one.
     */
    public DispatchRunnable(SurfaceTextureHolder target, SurfaceTexture argument) {
        this.kind = 23;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 24 delivers the event's payload unless the event was cancelled.
     */
    public DispatchRunnable(EventQueue.PendingEvent target, EventQueue.EventListener argument) {
        this.kind = 24;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 18. A null context is allowed and leaves the preferences unset.
     */
    public DispatchRunnable(CheckoutBridge target, Context argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(VideoEvents.Dispatcher target, Surface argument) {
        this.kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(VideoEvents.Dispatcher target, AudioItem argument) {
        this.kind = 25;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 4 loads the stored token and completes the callback's task with null.
     */
    public DispatchRunnable(AppCheckManager target, ErrorCallback argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 5 overwrites both stored keys with this token.
     */
    public DispatchRunnable(AppCheckManager target, AppCheckToken argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(CredentialsProvider.Listener target, AuthResult argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(CredentialsProvider.Listener target, AppCheckTokenResult argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(MetricsManager target, PendingMetric argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 7 queues the provider or resolves it, depending on whether values exists yet.
     */
    public DispatchRunnable(ProviderSet target, Provider argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 6 is valid only once per receiver; the second run throws.
     */
    public DispatchRunnable(ConnectivityReceiver target, Provider argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(ExperimentManager target, ExperimentPayload argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 13. The stored action is never read in run.
     */
    public DispatchRunnable(EventDispatcher.ClickListener target, MessageAction argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 14. The stored action is never read in run.
     */
    public DispatchRunnable(EventDispatcher.DismissListener target, MessageAction argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }
}
