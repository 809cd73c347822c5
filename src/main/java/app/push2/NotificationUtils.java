/*
 * Helpers for push notifications that read keys from a notification Bundle. On a click,
 * logNotificationClick2 validates the extras and trims the campaign id. It collects click
 * attributes through addAttributes and addTemplateMetaToProperties2, strips those keys from the
 * intent, reports a NOTIFICATION_CLICKED_MOE event, and then records the click in the inbox. The
 * inbox paths lazily create one InboxController shared through SdkHolder, under a class lock.
 * Image cleanup runs as a TaskManager task; the remaining helpers build the tracker intent, check
 * channels, read the re-notify flag and convert dp to pixels.
 */
package app.push2;

import app.firebase.CoreUtils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.pushbase.activities.PushTracker;

import app.images.ImageDeleter;
import app.inbox.InboxController;
import app.inbox.InboxStore;
import app.inbox.NotificationPayloadParser;
import app.logging.Logger;
import app.payload.NotificationPayload;
import reedsolomon.MultiTypeWrapper;
import app.sdk.SdkConfig;
import app.tasks.Task;
import app.tasks.TaskManager;
import dialog.CommonUtils;
import app.validation.ClickValidator;

import java.util.Iterator;

import org.json.JSONObject;

public final class NotificationUtils {
    /**
     * A null bundle adds nothing. "shownOffline" becomes true whatever its value, and
     * "from_appOpen" is parsed from a string, so any value other than "true" (in any case) gives
     * false.
     */
    public static void addAttributes(Bundle bundle, MultiTypeWrapper multiTypeWrapper) {
        if (bundle == null) {
            return;
        }
        try {
            if (bundle.containsKey("shownOffline")) {
                multiTypeWrapper.addAttribute("shownOffline", Boolean.TRUE);
            }
            if (bundle.containsKey("moe_push_source")) {
                multiTypeWrapper.addAttribute("source", bundle.getString("moe_push_source"));
            }
            if (bundle.containsKey("from_appOpen")) {
                multiTypeWrapper.addAttribute("from_appOpen", Boolean.parseBoolean(bundle.getString("from_appOpen")));
            }
            // Template parsing catches its own errors, so a bad template JSON is logged there and
            // the custom attributes below are still added.
            addTemplateMetaToProperties2(bundle, multiTypeWrapper);
            if (bundle.containsKey("moe_cid_attr")) {
                // Every key of the "moe_cid_attr" JSON object becomes an attribute; malformed JSON
                // throws into the catch below, and attributes added before that point are kept.
                JSONObject jSONObject = new JSONObject(bundle.getString("moe_cid_attr"));
                if (jSONObject.length() != 0) {
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        multiTypeWrapper.addAttribute(next, jSONObject.getString(next));
                    }
                }
            }
        } catch (Exception e2) {
            Logger.error("PushBase_5.3.00_MoEngageNotificationUtils addAttributesToBuilder() : ", e2);
        }
    }

    public static void addNotificationToInbox(Context context, Bundle bundle) {
        try {
            Logger.info("PushBase_5.3.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Will try to add notification to inbox.");
            // The payload is parsed before the inbox is touched, so a payload flagged ignoreInbox
            // never creates the controller.
            NotificationPayload payload = new NotificationPayloadParser().parse(context, bundle);
            if (payload.ignoreInbox) {
                Logger.info("PushBase_5.3.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Will not add notification to the inbox. Skip key added.");
                return;
            }
            SdkConfig sdkConfig = SdkConfig.getInstance();
            InboxController inboxController = SdkHolder.inboxController;
            // The second read inside the lock keeps two threads from each building an
            // InboxController.
            if (inboxController == null) {
                synchronized (SdkHolder.class) {
                    inboxController = SdkHolder.inboxController;
                    if (inboxController == null) {
                        inboxController = new InboxController(new InboxStore(context, sdkConfig), sdkConfig);
                    }
                    SdkHolder.inboxController = inboxController;
                }
            }
            inboxController.repository.addNotification(payload);
        } catch (Exception e2) {
            Logger.error("PushBase_5.3.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Exception ", e2);
        }
    }

    public static void addTemplateMetaToProperties2(Bundle bundle, MultiTypeWrapper multiTypeWrapper) {
        try {
            if (bundle.containsKey("moe_template_meta")) {
                String string = bundle.getString("moe_template_meta");
                if (!CoreUtils.isBlank(string)) {
                    JSONObject jSONObject = new JSONObject(string);
                    String string2 = jSONObject.getString("templateName");
                    // getInt throws if "cardId" or "widgetId" is missing, which skips the whole
                    // block even when templateName is present.
                    int i2 = jSONObject.getInt("cardId");
                    int i3 = jSONObject.getInt("widgetId");
                    if (!CoreUtils.isBlank(string2)) {
                        multiTypeWrapper.addAttribute("template_name", string2);
                    }
                    // -1 counts as unset; for example
                    // {"templateName":"t","cardId":-1,"widgetId":3} adds only template_name and
                    // widget_id.
                    if (i2 != -1) {
                        multiTypeWrapper.addAttribute("card_id", i2);
                    }
                    if (i3 != -1) {
                        multiTypeWrapper.addAttribute("widget_id", i3);
                    }
                }
            }
        } catch (Exception e2) {
            Logger.error("PushBase_5.3.00_MoEngageNotificationUtils addTemplateMetaToProperties() : ", e2);
        }
    }

    public static void deleteImagesIfRequired2(Context context, Bundle bundle) {
        try {
            // Parsing and deletion run inside the task, which catches its own errors; the outer
            // catch covers only building and submitting the task.
            Task task = new Task() {
                @Override
                public void execute() {
                    try {
                        NotificationPayload payload = new NotificationPayloadParser().parse(context, bundle);
                        // Images are removed only when the payload has a campaign id and does not
                        // ask to keep them, and only if the deleter reports images stored for that
                        // id.
                        if (!CommonUtils.isEmpty(payload.campaignId) && !payload.skipImageDeletion) {
                            ImageDeleter imageDeleter = new ImageDeleter(context);
                            if (imageDeleter.hasImages(payload.campaignId)) {
                                imageDeleter.deleteImages(payload.campaignId);
                            }
                        }
                    } catch (Exception e2) {
                        Logger.error("PushBase_5.3.00_MoEngageNotificationUtils execute() : ", e2);
                    }
                }
            };
            TaskManager.getInstance().submit(task);
        } catch (Exception e2) {
            Logger.error("PushBase_5.3.00_MoEngageNotificationUtils deleteImagesIfRequired() : ", e2);
        }
    }

    public static Intent buildTrackerIntent(Context context, Bundle bundle, int i2) {
        Intent intent = new Intent(context, PushTracker.class);
        // The current time in milliseconds as the action makes each intent compare as distinct, so
        // PendingIntents built from them are not merged with earlier ones.
        intent.setAction(new StringBuilder("").append(System.currentTimeMillis()).toString());
        intent.setFlags(268435456);
        // The id is put after the bundle is copied, so it overrides any "MOE_NOTIFICATION_ID"
        // already in the bundle.
        intent.putExtras(bundle).putExtra("MOE_NOTIFICATION_ID", i2);
        return intent;
    }

    public static boolean isChannelAvailable(Context context, String str) {
        // Notification channels exist only from API 26, so older devices always report the channel
        // as available.
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // A missing NotificationManager is treated the same as a missing channel.
        if (notificationManager == null) {
            return false;
        }
        return notificationManager.getNotificationChannel(str) != null;
    }

    public static boolean isReNotify(Bundle bundle) {
        // A missing key counts as false.
        return bundle.getBoolean("moe_re_notify", false);
    }

    public static void logNotificationClick2(Context context, Intent intent) {
        try {
            Logger.info("PushBase_5.3.00_MoEngageNotificationUtils logNotificationClick() : Will log notification click.");
            // A null intent or missing extras return quietly, and extras rejected by
            // ClickValidator are ignored entirely.
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (ClickValidator.getInstance().isValid(extras)) {
                String string = extras.getString("gcm_campaign_id", "");
                if (CommonUtils.isEmpty(string)) {
                    Logger.warn("PushBase_5.3.00_MoEngageNotificationUtils logNotificationClick() : Either campaign id is not present or empty string.");
                    return;
                }
                MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(4);
                // Everything from "DTSDK" onward is cut, for example "abc123DTSDKxyz" becomes
                // "abc123", and the trimmed id is written back so the later inbox call sees it.
                if (string.contains("DTSDK")) {
                    string = string.substring(0, string.indexOf("DTSDK"));
                    extras.putString("gcm_campaign_id", string);
                }
                multiTypeWrapper.addAttribute("gcm_campaign_id", string);
                if (extras.containsKey("moe_action_id")) {
                    multiTypeWrapper.addAttribute("gcm_action_id", extras.getString("moe_action_id"));
                }
                addAttributes(extras, multiTypeWrapper);
                // These keys are removed from the intent only after they have been copied into the
                // attributes; the extras Bundle read earlier still holds them for the inbox call.
                intent.removeExtra("moe_template_meta");
                intent.removeExtra("shownOffline");
                intent.removeExtra("moe_push_source");
                intent.removeExtra("from_appOpen");
                intent.removeExtra("moe_cid_attr");
                MoEHelper.a(context).l("NOTIFICATION_CLICKED_MOE", multiTypeWrapper);
                // Inbox click tracking runs only after the event call returns without throwing.
                handleInboxClick(context, extras);
            }
        } catch (Exception e2) {
            Logger.error("PushBase_5.3.00_MoEngageNotificationUtils logNotificationClicked", e2);
        }
    }

    public static int dpToPx(Context context, int i2) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the int cast truncates: 10 dp at density 2.75
        // gives 27.5, which becomes 27.
        return (int) TypedValue.applyDimension(1, i2, context.getResources().getDisplayMetrics());
    }

    /**
     * Unlike the other helpers, this method has no try, so its exceptions reach the caller;
     * logNotificationClick2 catches and logs them.
     */
    public static void handleInboxClick(Context context, Bundle bundle) {
        SdkConfig sdkConfig = SdkConfig.getInstance();
        InboxController inboxController = SdkHolder.inboxController;
        if (inboxController == null) {
            synchronized (SdkHolder.class) {
                inboxController = SdkHolder.inboxController;
                if (inboxController == null) {
                    inboxController = new InboxController(new InboxStore(context, sdkConfig), sdkConfig);
                }
                SdkHolder.inboxController = inboxController;
            }
        }
        inboxController.repository.trackClick(bundle);
    }
}
