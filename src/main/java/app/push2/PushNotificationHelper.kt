/*
 * Incoming push data in map form is converted to a Bundle and then routed by thread. On the main
 * thread the payload is handed to the shared TaskManager as a SHOW_NOTIFICATION task. On any other
 * thread it goes straight to ClickValidator's push handler. Both shared objects, like this helper
 * itself, are created lazily under a class lock, and exceptions during handling are logged rather
 * than rethrown.
 */
package app.push2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import analytics.SdkWorkerTask
import app.logging.Logger
import app.tasks.TaskManager
import dialog.CommonUtils
import app.validation.ClickValidator

/**
 * Creates notification channels and handles received push payloads.
 */
class PushNotificationHelper {
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        enableVibration: Boolean,
        silent: Boolean
    ) {
        // Channels exist only from API 26, so earlier versions return at once, and a channel that
        // already has this id is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        if (NotificationUtils.isChannelAvailable(context, channelId)) {
            return
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableVibration(enableVibration)
        // Clearing sound and audio attributes makes the channel silent; otherwise the channel
        // keeps its default sound.
        if (silent) {
            channel.setSound(null, null)
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun handlePushPayload2(context: Context, pushPayload: Bundle) {
        try {
            // The main thread only hands the payload to TaskManager as a task, while other threads
            // process it synchronously through the push handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                var taskManager = TaskManager.instance
                if (taskManager == null) {
                    synchronized(TaskManager::class.java) {
                        taskManager = TaskManager.instance
                        if (taskManager == null) {
                            taskManager = TaskManager()
                        }
                        TaskManager.instance = taskManager
                    }
                }
                taskManager!!
                    .execute(
                        SdkWorkerTask(context, "SHOW_NOTIFICATION", pushPayload)
                    )
            } else {
                var clickValidator = ClickValidator.instance
                if (clickValidator == null) {
                    synchronized(ClickValidator::class.java) {
                        clickValidator = ClickValidator.instance
                        if (clickValidator == null) {
                            clickValidator = ClickValidator()
                        }
                        ClickValidator.instance = clickValidator
                    }
                }
                clickValidator!!.pushHandler.handlePushPayload(context, pushPayload)
            }
        } catch (e: Exception) {
            Logger.error("PushBase_5.3.00_PushHelper handlePushPayload() : ", e)
        }
    }

    fun handlePushData(
        context: Context,
        pushPayload: Map<String, String>
    ) {
        try {
            val notificationBundle =
                CommonUtils.mapToBundle(pushPayload) ?: return

            handlePushPayload2(
                context,
                notificationBundle
            )
        } catch (e: Exception) {
            Logger.error("PushBase_5.3.00_PushHelper handlePushPayload() : ", e)
        }
    }

    companion object {
        //	 Singleton
        @JvmStatic
        var instance: PushNotificationHelper? = null
            get() {
                if (field == null) {
                    synchronized(PushNotificationHelper::class.java) {
                        if (field == null) {
                            field = PushNotificationHelper()
                        }
                    }
                }
                return field
            }
            private set
    }
}
