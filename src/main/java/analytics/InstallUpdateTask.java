/*
 * Records app install and update analytics events at most once per version and then stores the
 * current version code. execute reads the current version code, sends an INSTALL or UPDATE event
 * based on the status ordinal, and saves that code in the shared component's repository. Later
 * runs compare against the saved code. The shared component is fetched from
 * ComponentHolder.instance, or created and cached there. Together with the repository's install
 * flag, the saved code is the state that stops an event from repeating. Any exception is logged,
 * and the same taskResult is returned.
 */
package analytics;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;

import task.BaseTask;
import task.TaskResult;

import logging.Logger;

import java.util.Date;

import account.AccountState;
import app.feature.AppStatus;
import component.SdkComponent;
import config.SdkConfig;
import events.EventAttributes;
import local.LocalStore;
import provider.AppInfoProvider;
import provider.ComponentHolder;
import remote.RemoteClient;
import remote.RemoteStore;

/**
 * Runs for one fixed app status. taskResult.isSuccess becomes true only when an install or update
 * event is actually sent.
 */
public class InstallUpdateTask extends BaseTask {
    public final AppStatus status;

    public InstallUpdateTask(Context context, AppStatus status) {
        super(context);
        this.status = status;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.verbose("Core_TrackInstallUpdateTask execute() : executing task.");
            // When the SDK is disabled, nothing is tracked or stored and taskResult comes back
            // unchanged.
            if (!AccountState.sdkStatus.isEnabled) {
                return taskResult;
            }
            Logger.verbose("Core_TrackInstallUpdateTask execute() : Tracked App Status: " + status);
            int currentVersionCode = AppInfoProvider.getInstance().getAppMeta(context).versionCode;
            // Ordinal 0 is a fresh install, ordinal 1 an app update.
            switch (status.ordinal()) {
                case 0:
                    trackInstall(currentVersionCode);
                    break;
                case 1:
                    trackUpdate(currentVersionCode);
                    break;
            }
            // A status with any other ordinal sends no event but still reaches the version-code
            // store below.
            Context appContext = context;
            SdkConfig sdkConfig = SdkConfig.getConfig();
            // Create the shared component once, guarded by double-checked locking.
            SdkComponent sdkInstance = ComponentHolder.instance;
            if (sdkInstance == null) {
                synchronized (ComponentHolder.class) {
                    sdkInstance = ComponentHolder.instance;
                    if (sdkInstance == null) {
                        sdkInstance = new SdkComponent(new RemoteStore(new RemoteClient()), new LocalStore(appContext, sdkConfig), sdkConfig);
                    }
                    ComponentHolder.instance = sdkInstance;
                }
            }
            // The code is stored only after the switch, so trackUpdate compares against the value
            // from the previous run. For example, with 5 stored and 7 current, UPDATE 5 to 7 is
            // sent and 7 is stored, so the next run at 7 skips the update.
            sdkInstance.repository.storeVersionCode(currentVersionCode);
            Logger.verbose("Core_TrackInstallUpdateTask execute() : completed task.");
        } catch (Exception e) {
            Logger.error("Core_TrackInstallUpdateTask execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public String getTaskTag() {
        return "INSTALL_UPDATE_TASK";
    }

    public final void trackInstall(int currentVersionCode) {
        SdkComponent sdkInstance;
        sdkInstance = ComponentHolder.getComponent(context, SdkConfig.getConfig());
        // Once this flag is set, later install statuses return without sending anything and leave
        // isSuccess unchanged.
        if (sdkInstance.repository.isInstallEventTracked()) {
            Logger.info("Core_TrackInstallUpdateTask execute() : Install event is already tracked will not track again.");
            return;
        }
        Logger.verbose("Core_TrackInstallUpdateTask execute() : Will track install.");
        // The four attributes are the current version code, a fixed constant under sdk_ver, the
        // current epoch time in milliseconds and the OS name.
        EventAttributes installAttributes = new EventAttributes(4);
        installAttributes.addAttribute("VERSION", currentVersionCode);
        installAttributes.addAttribute("sdk_ver", 11404);
        installAttributes.addAttribute("INSTALLED_TIME", System.currentTimeMillis());
        installAttributes.addAttribute("os", "ANDROID");
        MoEHelper.getInstance(context).trackEvent("INSTALL", installAttributes);
        // The flag is set only after trackEvent returns, so an exception from trackEvent leaves it
        // unset and a later run sends INSTALL again.
        ComponentHolder.getComponent(context, SdkConfig.getConfig()).repository.setInstallEventTracked(true);
        taskResult.isSuccess = true;
    }

    public final void trackUpdate(int currentVersionCode) {
        Context appContext = context;
        SdkConfig sdkConfig = SdkConfig.getConfig();
        // Create the shared component once, guarded by double-checked locking.
        SdkComponent sdkInstance = ComponentHolder.instance;
        if (sdkInstance == null) {
            synchronized (ComponentHolder.class) {
                sdkInstance = ComponentHolder.instance;
                if (sdkInstance == null) {
                    sdkInstance = new SdkComponent(new RemoteStore(new RemoteClient()), new LocalStore(appContext, sdkConfig), sdkConfig);
                }
                ComponentHolder.instance = sdkInstance;
            }
        }
        // The stored code is whatever the previous execute saved, because this method never stores
        // it. Equal codes mean the update was already recorded.
        int lastTrackedVersionCode = sdkInstance.getStoredVersionCode();
        if (currentVersionCode == lastTrackedVersionCode) {
            Logger.info("Core_TrackInstallUpdateTask trackUpdateEventIfRequired() : Update is already tracked for this version.");
            return;
        }
        Logger.verbose("Core_TrackInstallUpdateTask trackUpdateEventIfRequired() : Will track update.");
        EventAttributes updateAttributes = new EventAttributes(4);
        // VERSION_FROM is the stored code and VERSION_TO the current one, and the event is stamped
        // with the current date.
        updateAttributes.addAttribute("VERSION_FROM", lastTrackedVersionCode);
        updateAttributes.addAttribute("VERSION_TO", currentVersionCode);
        updateAttributes.addAttribute("UPDATED_ON", new Date());
        MoEHelper.getInstance(context).trackEvent("UPDATE", updateAttributes);
        taskResult.isSuccess = true;
    }

}
