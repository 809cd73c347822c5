/*
 * Handles Firebase Cloud Messaging pushes. onMessageReceived keeps the message in remoteMessage.
 * For MoEngage pushes with isMoengage "0" and a future timer_end_time, it copies the payload
 * fields into AppFlags and starts an ImageDownloadTask. Other MoEngage pushes go to the MoEngage
 * helper, and pushes without push_from "moengage" are otherwise ignored. onBitmapLoaded then turns
 * AppFlags times into a countdown length for NotificationHelper.TimerStarter.
 */
package com.rentalio.msvgolive.framework.cloud

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rentalio.msvgolive.utils.PlayerState
import com.rentalio.msvgolive.utils.TimerService
import com.moengage.firebase.MoEFireBaseHelper
import imageloader.ImageDownloadTask
import imageloader.ImageLoadCallback
import logging.Attribute
import app.analytics.NotificationHelper
import app.prefs.AppFlags
import push.ClickValidator

class FreshchatMesssagingService : FirebaseMessagingService(), ImageLoadCallback {
    /**
     * Last received push, shared by both callbacks; each new message replaces it, so
     * onBitmapLoaded uses whichever arrived last.
     */
    var remoteMessage: RemoteMessage? = null

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // Declared before the finish lambda so the lambda can capture it; the lambda reads it only
        // when it runs, by which time it holds timerStarter.
        var timerTracker: NotificationHelper.TimerStarter? = null
        val timerStarter =
            NotificationHelper.TimerStarter(
                this
            )
        NotificationHelper.onTickCallback = { }
        // At the end of the countdown, sends TERMINATE to TimerService unless its state is already
        // TERMINATED.
        NotificationHelper.onFinishedCallback = {
            val starter = timerTracker
            if (starter != null) {
                val context = starter.context
                // Stop the timer service unless it has already terminated
                if (TimerService.state != PlayerState.TERMINATED) {
                    val intent = Intent(context, TimerService::class.java)
                    intent.action = "TERMINATE"
                    ContextCompat.startForegroundService(context, intent)
                }
            }
        }
        timerTracker = timerStarter
        try {

            var diff_time_diff: Long
            val st = System.currentTimeMillis()
            val currentTimeinSecs = st / 1000
            // startTime is in epoch seconds; an empty or non-numeric value becomes 0, which always
            // counts as already past.
            val timez = AppFlags.startTime.toLongOrNull() ?: 0L
            // After the start, the countdown runs from now: with now 1000, start 900 and end 1600,
            // it is 600 s. Before the start, it covers the whole window: start 1200 and end 1600
            // give 400 s. A non-numeric timerEndTime throws and is caught below, so no timer
            // starts.
            if (timez < currentTimeinSecs) {
                diff_time_diff =
                    AppFlags.timerEndTime.toLong() - System.currentTimeMillis() / 1000
            } else {
                diff_time_diff = AppFlags.timerEndTime.toLong() - AppFlags.startTime.toLong()
            }


            // Seconds to milliseconds, e.g. 600 becomes 600000.
            diff_time_diff = diff_time_diff * 1000

            val message = remoteMessage
            if (message != null) {
                (timerTracker as NotificationHelper.TimerStarter).start(
                    diff_time_diff,
                    message, bitmap
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(remoteMsg: RemoteMessage) {
        remoteMessage = remoteMsg
        // Lazily create the shared instance
        val util = ClickValidator.instance ?: synchronized(ClickValidator::class.java) {
            val created = ClickValidator.instance ?: ClickValidator()
            ClickValidator.instance = created
            created
        }
        var isFromMoEngagePlatform = false
        // A failure while reading the data is logged and leaves the flag false.
        try {
            isFromMoEngagePlatform =
                remoteMsg.data.containsKey("push_from") &&
                        "moengage" == remoteMsg.data.get(
                    "push_from"
                )
        } catch (e: Exception) {
            Attribute.logException(
                StringBuilder(),
                util.TAG,
                " isFromMoEngagePlatform() : ",
                e
            )
        }

        if (isFromMoEngagePlatform) {
            val isMoengage = remoteMsg.data.get("isMoengage")
            if (isMoengage != null && isMoengage.equals("0")) {
                try {
                   // A running countdown is stopped before a new payload replaces it; an exception
                   // here is ignored so the payload is still processed.
                   if (TimerService.state == PlayerState.RUNNING) {
                       val intent = Intent(this@FreshchatMesssagingService, TimerService::class.java)
                       intent.action = "TERMINATE"
                       ContextCompat.startForegroundService(this@FreshchatMesssagingService, intent)
                   }
                } catch (e: java.lang.Exception) {

                }

                if (remoteMsg.data.containsKey("timer_end_time")) {
                    val endTime = remoteMsg.data.get("timer_end_time")?.toLong()
                    // Compared in epoch seconds; an end time already past drops the payload
                    // without touching AppFlags.
                    if (endTime!! > System.currentTimeMillis() / 1000) {


                        // Missing fields are stored as empty strings, which onBitmapLoaded later
                        // reads.
                        AppFlags.title = remoteMsg.data.get("title_text") ?: ""
                        AppFlags.header = remoteMsg.data.get("header_text") ?: ""
                        AppFlags.subheader = remoteMsg.data.get("subheader_text") ?: ""
                        AppFlags.imageUrl = remoteMsg.data.get("image_url") ?: ""
                        AppFlags.timerEndTime = remoteMsg.data.get("timer_end_time") ?: ""
                        AppFlags.startTime = remoteMsg.data.get("start_time") ?: ""
                        AppFlags.cancelButtonText =
                            remoteMsg.data.get("cancel_button_text") ?: ""
                        AppFlags.okButtonText = remoteMsg.data.get("ok_button_text") ?: ""
                        AppFlags.showProgress = remoteMsg.data.get("show_progress") ?: ""
                        val screenName = remoteMsg.data.get("screen_name")

                         // Started only after AppFlags is filled, because onBitmapLoaded depends
                         // on those values.
                         val task = ImageDownloadTask(this@FreshchatMesssagingService)
                        task.execute()
                    }
                }


            } else {
                // MoEngage pushes without isMoengage "0" go to the MoEngage SDK.
                val util_moe = MoEFireBaseHelper.getInstance()
                util_moe.passPushPayload(applicationContext, remoteMsg.data)
            }
        }
    }



    /**
     * Forwards each new Firebase token to the MoEngage helper.
     */
    override fun onNewToken(token: String) {
        val util = MoEFireBaseHelper.getInstance()
        util.passPushToken(applicationContext, token)
    }
}
