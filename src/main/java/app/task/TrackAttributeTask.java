/*
 * Sends a user attribute to the server only when it differs from the saved copy or the saved
 * copy's cache window has passed, and keeps that local copy for the next comparison. execute
 * checks the remote sync gate and the attribute blacklist, sends timestamp and location attributes
 * straight through, and turns every other attribute into a CachedAttribute that cacheAttribute
 * compares with the saved one. A changed unique id forces a logout before caching. The shared
 * ComponentHolder.component is created lazily where needed; it supplies the saved attribute and
 * takes the repository writes.
 */
package app.task;

import android.content.Context;

import analytics.RemoteSyncGate;

import app.prefs2.ContextDataProvider;

import executor.BaseTask;
import executor.TaskResult;

import logging.Logger;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import model.AttributeType;
import model.CachedAttribute;
import model.DeviceAttribute;

import ma.e_2;

import remoteconfig.AccountState;

import org.json.JSONException;
import org.json.JSONObject;

import sdkconfig.SdkConfig;

import cache.ComponentHolder;

import dispatcher.Dispatcher;

import repository.SdkComponent;

import helpers.PreferenceHelper;

import store.LocalStore;
import store.StoreAdapter;

import dialog.CommonUtils;

public class TrackAttributeTask extends BaseTask {
    /**
     * Performs the actual sends, both for cached attributes and for the timestamp and location
     * kinds that bypass the cache.
     */
    public final InAppHelper inAppHelper;
    public final DeviceAttribute attribute;

    public TrackAttributeTask(Context context, DeviceAttribute attribute) {
        super(context);
        this.inAppHelper = new InAppHelper(0);
        this.attribute = attribute;
    }

    /**
     * Sends and stores only when there is no saved copy, when name, value or data type differ, or
     * when the window has passed. Example: with a cache time of 3600000 ms and a copy saved at
     * 1000, a new stamp of 2000000 gives 1000 + 3600000 >= 2000000, so it counts as tracked and
     * nothing is sent; a stamp of 4000000 is sent again.
     */
    public final void cacheAttribute(CachedAttribute cachedAttribute, CachedAttribute savedAttribute) throws JSONException {
        AccountState accountState = AccountState.INSTANCE;
        long cacheTime = AccountState.config.userAttributeCacheTime;
        // Same name, value and type within the cache window counts as already tracked
        boolean alreadyTracked = savedAttribute != null
                && cachedAttribute.name.equals(savedAttribute.name)
                && cachedAttribute.value.equals(savedAttribute.value)
                && cachedAttribute.dataType.equals(savedAttribute.dataType)
                && savedAttribute.lastTrackedTime + cacheTime >= cachedAttribute.lastTrackedTime;
        if (!alreadyTracked) {
            InAppHelper helper = this.inAppHelper;
            Context context = this.context;
            DeviceAttribute deviceAttribute = this.attribute;
            e_2.i(deviceAttribute, "attribute");
            // The JSON sent is built from the raw attribute value, not from the possibly
            // normalized value held in cachedAttribute.
            JSONObject attributeJson = new JSONObject();
            attributeJson.put(deviceAttribute.name, deviceAttribute.value);
            helper.trackUserAttribute(context, attributeJson);
            Logger.verbose("Core_TrackAttributeTask cacheAttribute(): Will cache attribute: " + cachedAttribute.toString());
            // The unique id goes to the dedicated saveUniqueId store, and every other name is
            // added or updated in the attribute store.
            if (cachedAttribute.name.equals("USER_ATTRIBUTE_UNIQUE_ID")) {
                Logger.verbose("Core_TrackAttributeTask cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well");
                Context appContext = this.context;
                SdkConfig sdkConfig = SdkConfig.getConfig();
                e_2.i(appContext, "context");
                e_2.i(sdkConfig, "config");
                SdkComponent component = ComponentHolder.component;
                if (component == null) {
                    synchronized (ComponentHolder.class) {
                        component = ComponentHolder.component;
                        if (component == null) {
                            component = new SdkComponent(new StoreAdapter(new LocalStore()), new ContextDataProvider(appContext, sdkConfig), sdkConfig);
                        }
                        ComponentHolder.component = component;
                    }
                }
                component.localRepository.saveUniqueId(cachedAttribute);
            } else {
                Context appContext = this.context;
                SdkConfig sdkConfig = SdkConfig.getConfig();
                e_2.i(appContext, "context");
                e_2.i(sdkConfig, "config");
                SdkComponent component = ComponentHolder.component;
                if (component == null) {
                    synchronized (ComponentHolder.class) {
                        component = ComponentHolder.component;
                        if (component == null) {
                            component = new SdkComponent(new StoreAdapter(new LocalStore()), new ContextDataProvider(appContext, sdkConfig), sdkConfig);
                        }
                        ComponentHolder.component = component;
                    }
                }
                component.localRepository.addOrUpdateAttribute(cachedAttribute);
            }
        } else {
            Logger.verbose("Core_TrackAttributeTask trackUserAttributeIfRequired() : Attribute Already tracked. Will not be sent to server.");
        }
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.verbose("Core_TrackAttributeTask executing Task : ");
            Context appContext = this.context;
            SdkConfig sdkConfig = SdkConfig.getConfig();
            e_2.i(appContext, "context");
            e_2.i(sdkConfig, "config");
            // Created up front because the saved copy is read from it further down.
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
            Context context = this.context;
            AccountState accountState = AccountState.INSTANCE;
            // When the gate disallows tracking, the task returns without marking success.
            if (!RemoteSyncGate.isTrackingAllowed(context, AccountState.config, SdkConfig.getConfig())) {
                return this.taskResult;
            }
            // Blacklisted names also return without marking success and are never cached.
            if (AccountState.config.blacklistedAttributes.contains(this.attribute.name)) {
                Logger.warn("Core_TrackAttributeTask execute() User attribute blacklisted. " + this.attribute.toString());
                return this.taskResult;
            }
            DeviceAttribute deviceAttribute = this.attribute;
            AttributeType attributeType = deviceAttribute.type;
            // Timestamp and location attributes skip the cache and its duplicate check, so every
            // call sends them.
            if (attributeType == AttributeType.TIMESTAMP || attributeType == AttributeType.LOCATION) {
                Logger.verbose("Core_TrackAttributeTask execute() : No need to cache custom attributes, will track attribute.");
                this.inAppHelper.trackCustomAttribute(this.context, this.attribute);
                this.taskResult.isSuccess = true;
                return this.taskResult;
            }
            String attributeName = deviceAttribute.name;
            String attributeValue = deviceAttribute.value.toString();
            char[] charTable = CommonUtils.charTable;
            CachedAttribute cachedAttribute = new CachedAttribute(attributeName, attributeValue, System.currentTimeMillis(), PreferenceHelper.toDataTypeName(CommonUtils.getDataType(this.attribute.value)));
            Logger.verbose("Core_TrackAttributeTask execute() : Will try to send attribute to server. Attribute: " + cachedAttribute);
            // Looked up by name; null when nothing is saved, which makes cacheAttribute send.
            CachedAttribute savedAttribute = component.getAttribute(cachedAttribute.name);
            if (cachedAttribute.name.equals("USER_ATTRIBUTE_UNIQUE_ID")) {
                Set<String> blockedPatterns = AccountState.config.blockedUniqueIdRegex;
                String uniqueId = cachedAttribute.value;
                // The unique id is rejected when it matches any blocked pattern
                boolean isValidUniqueId = true;
                if (blockedPatterns != null) {
                    try {
                        Iterator<String> iterator = blockedPatterns.iterator();
                        while (iterator.hasNext()) {
                            if (Pattern.matches(iterator.next(), uniqueId)) {
                                isValidUniqueId = false;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("Core_MoECoreEvaluator isValidUniqueId() : Exception: ", e);
                    }
                }
                // Unlike the alias task, a blocked unique id here is still reported as success.
                if (!isValidUniqueId) {
                    Logger.warn("Core_TrackAttributeTask execute() : Not a valid unique id. tracked value: " + cachedAttribute.value);
                    this.taskResult.isSuccess = true;
                    return this.taskResult;
                }
                String savedUniqueId = CommonUtils.getSavedUniqueId(this.context);
                // A different saved id forces a logout first, so the old user's session ends
                // before the new id is cached. With no saved id, or the same id, it goes straight
                // to caching.
                if (savedUniqueId != null && !cachedAttribute.value.equals(savedUniqueId)) {
                    Logger.verbose("Core_TrackAttributeTask execute(): User Attribute Unique Id has changed will trigger force logout.");
                    Dispatcher.getInstance(this.context).logoutUser(true);
                    cacheAttribute(cachedAttribute, savedAttribute);
                } else {
                    cacheAttribute(cachedAttribute, savedAttribute);
                }
                this.taskResult.isSuccess = true;
                return this.taskResult;
            }
            // Only non-unique-id values are normalized. This happens before the comparison with
            // the saved copy, so both the comparison and the stored value use the normalized form.
            cachedAttribute.value = CommonUtils.normalizeValue(cachedAttribute.value);
            if (savedAttribute != null) {
                Logger.verbose("Core_TrackAttributeTask execute(): Saved user attribute: " + savedAttribute.toString());
            }
            cacheAttribute(cachedAttribute, savedAttribute);
            Logger.verbose("Core_TrackAttributeTask execute() : completed execution");
        } catch (Exception e) {
            Logger.error("Core_TrackAttributeTask execute() : Exception ", e);
        }
        // Reached after normal completion and after any caught exception, so reaching the end
        // always reports success.
        this.taskResult.isSuccess = true;
        return this.taskResult;
    }

    @Override
    public String getTaskName() {
        return "TRACK_ATTRIBUTE";
    }

    @Override
    public boolean isHighPriority() {
        return false;
    }
}
