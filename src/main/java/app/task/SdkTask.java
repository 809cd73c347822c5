/*
 * Runs one of three background jobs, chosen by the constructor used: setting the user's unique id
 * as an alias, recording an activity start, or logging a notification click. The constructor fixes
 * type and stores the matching input in data. execute, getTaskName and isHighPriority each switch
 * on type, and any value other than 0 or 1 falls to the notification case. The alias path reads
 * and writes two shared static instances, EventQueueHolder.instance and ComponentHolder.component,
 * each created under a class lock when first found null. The activity path records names in the
 * shared ActivityCache, so a name already there is not reported again.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;

import receiver.ConnectivityReceiver;

import executor.BaseTask;
import executor.TaskResult;

import logging.Logger;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import model.AnalyticsEvent;
import model.CachedAttribute;
import model.DeviceAttribute;

import remoteconfig.AccountState;

import org.json.JSONObject;

import reedsolomon.MultiTypeWrapper;

import sdkconfig.SdkConfig;

import cache.ActivityCache;
import cache.ComponentHolder;

import dispatcher.EventQueueHolder;

import repository.SdkComponent;

import store.LocalStore;
import store.StoreAdapter;

import app.prefs2.ContextDataProvider;

import app.push2.NotificationPayloadParser;
import app.push2.NotificationUtils;

import helpers.PreferenceHelper;

import ma.e_2;

import tracking.AnalyticsHandler;

import dialog.CommonUtils;

public class SdkTask extends BaseTask {
    /**
     * Selects the job: 0 for alias, 1 for activity start, anything else for notification click. It
     * is final because the runtime type of data depends on it.
     */
    public final int type;
    /**
     * Holds a DeviceAttribute, an Activity or an Intent to match type. execute casts it without
     * checking, and a mismatch ends in that case's catch block.
     */
    public Object data;

    public SdkTask(Context context, DeviceAttribute attribute) {
        super(context);
        this.type = 0;
        this.data = attribute;
    }

    /**
     * The base class gets the application context, but data keeps the Activity itself, because the
     * activity path needs both its class and the instance.
     */
    public SdkTask(Activity activity) {
        super(activity.getApplicationContext());
        this.type = 1;
        this.data = activity;
    }

    public SdkTask(Context context, Intent intent) {
        super(context);
        this.type = 2;
        this.data = intent;
    }

    @Override
    public TaskResult execute() {
        switch (this.type) {
            case 0:
                try {
                    Logger.verbose("Core_SetAliasTask execute() : Executing task");
                    DeviceAttribute deviceAttribute = (DeviceAttribute) this.data;
                    String attributeName = deviceAttribute.name;
                    String attributeValue = deviceAttribute.value.toString();
                    char[] charTable = CommonUtils.charTable;
                    // Snapshot of the attribute as text, stamped with the current time and a data
                    // type name derived from the raw value. Its value is what gets compared and
                    // stored below.
                    CachedAttribute cachedAttribute = new CachedAttribute(attributeName, attributeValue, System.currentTimeMillis(), PreferenceHelper.toDataTypeName(CommonUtils.getDataType(((DeviceAttribute) this.data).value)));
                    String savedUniqueId = CommonUtils.getSavedUniqueId(this.context);
                    // With no unique id saved yet there is nothing to alias from, so the attribute
                    // goes to the receiver's setUniqueId and the task ends. This exit and the next
                    // two return null rather than this.taskResult.
                    if (savedUniqueId == null) {
                        Context context = this.context;
                        e_2.i(context, "context");
                        // Lazy creation with a double check: the unlocked read skips locking once
                        // the instance exists, and the re-read inside the lock stops two threads
                        // from each creating a receiver.
                        ConnectivityReceiver receiver = EventQueueHolder.instance;
                        if (receiver == null) {
                            synchronized (EventQueueHolder.class) {
                                receiver = EventQueueHolder.instance;
                                if (receiver == null) {
                                    receiver = new ConnectivityReceiver(context);
                                }
                                EventQueueHolder.instance = receiver;
                            }
                        }
                        receiver.setUniqueId((DeviceAttribute) this.data);
                        return null;
                    }
                    // Example: a saved id "u1" with a new value "u1" ends here and sends no event,
                    // while "u2" goes on to the checks below.
                    if (savedUniqueId.equals(cachedAttribute.value)) {
                        Logger.verbose("Core_SetAliasTask execute() current unique id same as same existing no need to update");
                        return null;
                    }
                    AccountState accountState = AccountState.INSTANCE;
                    Set<String> blockedPatterns = AccountState.config.blockedUniqueIdRegex;
                    String uniqueId = cachedAttribute.value;
                    // The unique id is rejected when it matches any blocked pattern
                    boolean isValidUniqueId = true;
                    if (blockedPatterns != null) {
                        try {
                            Iterator<String> iterator = blockedPatterns.iterator();
                            while (iterator.hasNext()) {
                                // Pattern.matches needs the whole id to match, so "test.*" rejects
                                // "test42" but not "mytest". A malformed pattern throws, which is
                                // logged and ends the loop with the result so far, so later
                                // patterns are never checked.
                                if (Pattern.matches(iterator.next(), uniqueId)) {
                                    isValidUniqueId = false;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("Core_MoECoreEvaluator isValidUniqueId() : Exception: ", e);
                        }
                    }
                    if (!isValidUniqueId) {
                        Logger.warn("Core_SetAliasTask execute() : Not a valid unique id. Tracked Value: " + cachedAttribute.value);
                        return null;
                    }
                    Context appContext = this.context;
                    SdkConfig sdkConfig = SdkConfig.getConfig();
                    e_2.i(appContext, "context");
                    e_2.i(sdkConfig, "config");
                    // The component is created lazily in the same way as the receiver, from a
                    // local store, a context data provider and the current config.
                    SdkComponent component = ComponentHolder.component;
                    if (component == null) {
                        synchronized (ComponentHolder.class) {
                            component = ComponentHolder.component;
                            if (component == null) {
                                LocalStore localStore = new LocalStore();
                                StoreAdapter storeAdapter = new StoreAdapter(localStore);
                                ContextDataProvider dataProvider = new ContextDataProvider(appContext, sdkConfig);
                                component = new SdkComponent(storeAdapter, dataProvider, sdkConfig);
                            }
                            ComponentHolder.component = component;
                        }
                    }
                    // The new id is stored before the event is built, so a later run sees it as
                    // the saved id and stops at the equality check.
                    component.localRepository.saveUniqueId(cachedAttribute);
                    DeviceAttribute aliasAttribute = (DeviceAttribute) this.data;
                    e_2.i(aliasAttribute, "attribute");
                    JSONObject attributeJson = new JSONObject();
                    attributeJson.put(aliasAttribute.name, aliasAttribute.value);
                    // Carries the previous id, so the event records which id was replaced.
                    attributeJson.put("USER_ID_MODIFIED_FROM", savedUniqueId);
                    AnalyticsEvent event = new AnalyticsEvent("EVENT_ACTION_USER_ATTRIBUTE", attributeJson);
                    Context eventContext = this.context;
                    e_2.i(eventContext, "context");
                    ConnectivityReceiver eventReceiver = EventQueueHolder.instance;
                    if (eventReceiver == null) {
                        synchronized (EventQueueHolder.class) {
                            eventReceiver = EventQueueHolder.instance;
                            if (eventReceiver == null) {
                                eventReceiver = new ConnectivityReceiver(eventContext);
                            }
                            EventQueueHolder.instance = eventReceiver;
                        }
                    }
                    // Sent through the same shared receiver used for the first-id case above.
                    eventReceiver.trackEvent(event);
                    Logger.verbose("Core_SetAliasTask completed alias task");
                } catch (Exception e) {
                    Logger.error("Core_SetAliasTask execute() ", e);
                }
                return this.taskResult;
            case 1:
                try {
                    Logger.verbose("Core_ActivityStartTask started execution");
                    // The fully qualified class name is the key for both the tracked-activity
                    // cache and the opt-out list.
                    String name = ((Activity) this.data).getClass().getName();
                    // The analytics handler is told about every start, before trackActivity
                    // applies its once-per-name and opt-out checks.
                    AnalyticsHandler.getInstance(this.context).onActivityStart((Activity) this.data);
                    trackActivity(name);
                    this.taskResult.isSuccess = true;
                    Logger.verbose("Core_ActivityStartTask completed execution");
                } catch (Exception e) {
                    Logger.error("Core_ActivityStartTask execute() : Exception: ", e);
                }
                return this.taskResult;
            default:
                try {
                    Logger.verbose("PushBase_5.3.00_LogNotificationClickTask execute() : Started Execution.");
                    Intent intent = (Intent) this.data;
                    // A missing intent, missing extras or an empty gcm_campaign_id each end the
                    // task without marking success, so only clicks that carry a campaign id are
                    // logged.
                    if (intent == null) {
                        return this.taskResult;
                    }
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        return this.taskResult;
                    }
                    if (CommonUtils.isEmptyString(extras.getString("gcm_campaign_id", ""))) {
                        return this.taskResult;
                    }
                    NotificationPayloadParser payloadParser = new NotificationPayloadParser(extras);
                    // The payload parsed from the extras goes to the analytics handler, and the
                    // raw intent is then logged on its own.
                    AnalyticsHandler.getInstance(this.context).onNotificationClicked(this.context, payloadParser.parse());
                    NotificationUtils.logNotificationClick2(this.context, (Intent) this.data);
                    this.taskResult.isSuccess = true;
                    Logger.verbose("PushBase_5.3.00_LogNotificationClickTask execute() : Completed Execution.");
                } catch (Exception e) {
                    Logger.error("PushBase_5.3.00_LogNotificationClickTask execute() : Exception ", e);
                }
                return this.taskResult;
        }
    }

    @Override
    public String getTaskName() {
        switch (this.type) {
            case 0:
                return "SET_ALIAS";
            case 1:
                return "START_ACTIVITY";
            default:
                return "LOG_NOTIFICATION_CLICK";
        }
    }

    @Override
    public boolean isHighPriority() {
        // Only the alias job is high priority.
        switch (this.type) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true only when the shared cache set exists and contains the name. A lookup error is
     * logged and treated as not tracked, which lets the event be sent.
     */
    public boolean isActivityTracked2(String activityName) {
        boolean isTracked = false;
        try {
            Set<String> trackedActivities = ActivityCache.getInstance().trackedActivities;
            if (trackedActivities != null && trackedActivities.contains(activityName)) {
                isTracked = true;
            }
        } catch (Exception e) {
            Logger.error("Core_ActivityStartTask isActivityTracked() : ", e);
        }
        return isTracked;
    }

    /**
     * Skips names already in the cache and names on the opt-out list. For any other name it sends
     * an activity start event carrying ACTIVITY_NAME and then records the name.
     */
    public void trackActivity(String activityName) {
        if (isActivityTracked2(activityName)) {
            return;
        }
        Set<String> optOutActivities = SdkConfig.getConfig().trackingOptOut.activityOptOut;
        // Tracked unless the activity is on a non-empty opt-out list
        if (optOutActivities == null || optOutActivities.isEmpty() || !optOutActivities.contains(activityName)) {
            Context context = this.context;
            char[] charTable = CommonUtils.charTable;
            try {
                MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(4);
                multiTypeWrapper.addAttribute("ACTIVITY_NAME", activityName);
                MoEHelper.a(context).l("EVENT_ACTION_ACTIVITY_START", multiTypeWrapper);
            } catch (Exception e) {
                Logger.error("MoEUtils :trackActivityStates", e);
            }
            // The name is recorded even when sending threw above, so a failed send is not retried
            // for this activity name.
            ActivityCache.getInstance().trackedActivities.add(activityName);
        }
    }
}
