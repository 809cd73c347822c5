/*
 * Runs one of four background jobs in a single BaseTask subclass, picked by the constructor that
 * was called: adding the device, sending a device attribute, handling a push payload, or syncing
 * campaigns. Each constructor fixes taskType, a log tag and an untyped payload. getTaskName,
 * isDeferrable and execute all switch on taskType, and any type outside the three named constants
 * falls into the campaign-sync branch. Shared components are created lazily through holder objects
 * with a lock-and-recheck pattern, so the first task that needs one builds it and later tasks
 * reuse it. Every branch catches its own exceptions, logs them and returns the inherited
 * taskResult.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.prefs2.ContextDataProvider
import app.push2.PushNotificationHelper
import campaign.CampaignHolder
import campaign.config.CampaignConfig
import campaign.data.CampaignDataProvider
import campaign.local.CampaignStore
import campaign.remote.CampaignRemoteRepository
import campaign.repository.CampaignRepository
import config.SdkConfig
import core.ComponentHolder
import core.component.SdkComponent
import dialog.CommonUtils
import dispatch.Dispatcher
import dispatch.EventQueueHolder
import logging.Logger
import model.AnalyticsEvent
import model.Attribute
import model.AttributeType
import model.DeviceAttribute
import model.JobRequest
import org.json.JSONObject
import receiver.ConnectivityReceiver
import storage.LocalStore
import storage.StoreAdapter
import task.BaseTask
import task.TaskResult

open class SdkWorkerTask : BaseTask {

    /**
     * Selects the branch in every override. The values 0 to 2 are named in the companion, and the
     * campaign-sync constructor stores 3.
     */
    val taskType: Int
    /**
     * Used as the log prefix, except in push tasks, where it holds the action name that execute
     * matches against.
     */
    var tag: String?
    var payload: Any?

    constructor(context: Context, attribute: DeviceAttribute) : super(context) {
        tag = "Core_TrackDeviceAttributeTask"
        taskType = TRACK_DEVICE_ATTRIBUTE_TASK
        this.payload = attribute
    }

    constructor(context: Context?, sdkConfig: SdkConfig?) : super(context) {
        tag = "Core_DeviceAddTask"
        taskType = DEVICE_ADD_TASK
        this.payload = sdkConfig
    }

    /**
     * The type string becomes the tag, so for push tasks the tag doubles as the action, for
     * example "SHOW_NOTIFICATION".
     */
    constructor(context: Context?, type: String?, pushPayload: Bundle?) : super(context) {
        taskType = MOE_PUSH_WORKER_TASK
        this.payload = pushPayload
        this.tag = type
    }

    /**
     * The literal 3 matches no named constant, so this task takes the else branch in getTaskName,
     * isDeferrable and execute.
     */
    constructor(context: Context, job: JobRequest?) : super(context) {
        tag = "RTT_1.2.00_CampaignSyncTask"
        taskType = 3
        this.payload = job
    }

    override fun getTaskName(): String =
        when (taskType) {
            TRACK_DEVICE_ATTRIBUTE_TASK -> "SET_DEVICE_ATTRIBUTES"
            DEVICE_ADD_TASK -> "DEVICE_ADD"
            MOE_PUSH_WORKER_TASK -> "MOE_PUSH_WORKER_TASK"
            else -> "RTT_CAMPAIGN_SYNC"
        }

    /**
     * Only the campaign-sync task, or any other unnamed type, may be deferred. The other three
     * types are never deferrable.
     */
    override fun isDeferrable(): Boolean =
        when (taskType) {
            TRACK_DEVICE_ATTRIBUTE_TASK, DEVICE_ADD_TASK, MOE_PUSH_WORKER_TASK -> false
            else -> true
        }

    override fun execute(): TaskResult {
        when (taskType) {
            DEVICE_ADD_TASK -> {
                Logger.log("$tag execution started")
                try {
                    // Without an app id, the device-add call is skipped and the result is returned
                    // unchanged.
                    if (CommonUtils.isNullOrEmpty(SdkConfig.getConfig().appId)) {
                        Logger.log("$tag execute: Cannot make device add call, app id not present.")
                        return taskResult
                    }

                    // A payload of another type throws ClassCastException here, and the catch
                    // below logs it.
                    val sdkConfig = payload as SdkConfig
                    // The shared component is read first without locking. Inside the lock it is
                    // checked again, so two racing tasks cannot both build and store a new
                    // SdkComponent.
                    val component = ComponentHolder.component ?: synchronized(ComponentHolder::class.java) {
                        val created = ComponentHolder.component ?: SdkComponent(
                            StoreAdapter(LocalStore()),
                            ContextDataProvider(context, sdkConfig),
                            sdkConfig
                        )
                        ComponentHolder.component = created
                        created
                    }
                    // The component may have been built from the payload config, but the
                    // device-add request itself uses the global config.
                    val builder = component.addDevice(SdkConfig.getConfig())
                    Dispatcher.getInstance(context).eventHandler.handle(context, builder)
                } catch (e: Exception) {
                    Logger.logError("$tag execute() : ", e)
                }
                // This is logged whether or not the call succeeded, because this branch never sets
                // isSuccess.
                Logger.log("$tag execution completed")
            }

            TRACK_DEVICE_ATTRIBUTE_TASK -> {
                try {
                    Logger.log("$tag execute() : Executing task.")
                    val component = ComponentHolder.getComponent(context, SdkConfig.getConfig())
                    // When the SDK is disabled, nothing is sent or stored.
                    if (!component.getSdkState().isEnabled) {
                        Logger.log("$tag execute() : Sdk disabled.")
                        return taskResult
                    }
                    val deviceAttribute = payload as DeviceAttribute
                    // Only attributes of type DEVICE are handled. Others return without the result
                    // being changed.
                    if (deviceAttribute.type != AttributeType.DEVICE) {
                        return taskResult
                    }

                    // The value is stringified before comparison, so a value of 5 and a value of
                    // "5" both become Attribute(name, "5") and match the same stored entry.
                    val attribute = Attribute(deviceAttribute.name, deviceAttribute.value.toString())
                    // If the stored attribute for this name equals the new one, nothing is resent
                    // and the task reports failure.
                    if (component.storeAdapter.getAttribute(attribute.name) == attribute) {
                        Logger.log("$tag execute() : Device attribute already sent once will not be sent again.")
                        taskResult.isSuccess = false
                    } else {
                        Logger.log("$tag execute() : Device attribute will be sent to server " + payload as DeviceAttribute)
                        val jSONObject = JSONObject()
                        jSONObject.put(deviceAttribute.name, deviceAttribute.value)
                        val event = AnalyticsEvent(
                            "EVENT_ACTION_DEVICE_ATTRIBUTE",
                            jSONObject
                        )
                        // The same lock-and-recheck pattern is used for the event queue. A
                        // ConnectivityReceiver is created only when the holder is still empty.
                        val eventQueue = EventQueueHolder.queue ?: synchronized(EventQueueHolder::class.java) {
                            val queue = EventQueueHolder.queue ?: ConnectivityReceiver(context)
                            EventQueueHolder.queue = queue
                            queue
                        }
                        eventQueue.enqueue(event)
                        // The attribute is saved only after the event is queued. If enqueue
                        // throws, it is not recorded, and a later task with the same value will
                        // send it.
                        component.storeAdapter.saveAttribute(attribute)
                        taskResult.isSuccess = true
                    }
                    Logger.log("$tag execute() : Completed Task.")
                } catch (e: Exception) {
                    Logger.logError("$tag execute() : ", e)
                }
            }

            MOE_PUSH_WORKER_TASK -> {
                try {
                    Logger.log("PushBase_5.3.00_MoEPushWorkerTask execute() : Executing task.")
                    // A null or empty tag means there is no action, so the task returns without
                    // marking success.
                    if (CommonUtils.isNullOrEmpty(tag)) {
                        return taskResult
                    }
                    Logger.log("MoEPushWorkerTask: executing $tag")
                    // Only SHOW_NOTIFICATION triggers any work. Any other non-empty tag still
                    // falls through and is marked as a success.
                    when (tag) {
                        "SHOW_NOTIFICATION" -> {
                            PushNotificationHelper.getInstance()
                                .handlePushPayload(context, payload as Bundle?)
                        }
                    }

                    taskResult.isSuccess = true
                    Logger.log("PushBase_5.3.00_MoEPushWorkerTask execute() : Completed Task.")
                } catch (e: Exception) {
                    Logger.logError(
                        "PushBase_5.3.00_MoEPushWorkerTask execute() : ",
                        e
                    )
                }
            }

            else -> {
                try {
                    Logger.log("$tag execute() : Executing Task")
                    // The same lock-and-recheck pattern builds the shared campaign repository
                    // once.
                    val campaignRepository = CampaignHolder.repository ?: synchronized(CampaignHolder::class.java) {
                        val repository = CampaignHolder.repository ?: CampaignRepository(
                            CampaignRemoteRepository(CampaignStore(1)),
                            CampaignDataProvider(context, SdkConfig.getConfig()),
                            CampaignConfig(7),
                            SdkConfig.getConfig()
                        )
                        CampaignHolder.repository = repository
                        repository
                    }
                    // If the sync throws, the job callback below is skipped and the exception is
                    // only logged.
                    campaignRepository.syncCampaigns()

                    // A null job is allowed, and completion is reported only when a job was
                    // supplied.
                    val r = payload as JobRequest?
                    if (r != null) {
                        r.callback.jobComplete(r)
                    }
                    Logger.log("$tag execute() : Completed Task")
                } catch (e: Exception) {
                    Logger.logError("$tag execute() : ", e)
                }
            }
        }
        return taskResult
    }


    /**
     * These are task type codes. The campaign-sync type 3 has no constant.
     */
    companion object {
        private const val TRACK_DEVICE_ATTRIBUTE_TASK = 0
        private const val DEVICE_ADD_TASK = 1
        private const val MOE_PUSH_WORKER_TASK = 2
    }
}
