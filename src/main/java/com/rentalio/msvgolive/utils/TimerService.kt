/*
 * Runs a countdown as a foreground service driven by action strings in start intents: PLAY, PAUSE,
 * STOP and TERMINATE. A non-replay PLAY records the set time, registers the notification channel,
 * stores the channel id and notification manager in NotificationHelper and posts the foreground
 * notification before starting a TimerCountdown. The other actions act only once a countdown
 * exists in this service instance; they cancel it and update the shared state in the companion
 * object. PAUSE and TERMINATE use the notification manager that PLAY stored, so a non-replay PLAY
 * has to come first.
 */
package com.rentalio.msvgolive.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import app.analytics.AnalyticsTracker
import app.analytics.NotificationHelper
import app.analytics.TimerCountdown

class TimerService : Service() {

    lateinit var timer: CountDownTimer
    var timeLeft: Long = 0
    var totalTime: Long = 0
    lateinit var showTime: String
    /**
     * One id serves startForeground and the PAUSE update, so the paused notification replaces the
     * foreground one.
     */
    val notifyID = 55

    /**
     * Binding is refused; callers reach the service only through start intents and the shared
     * state.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }


    companion object {
        /**
         * Held in the companion object, so all code in the process reads the same value, and it
         * outlives any single service instance.
         */
        var state: PlayerState = PlayerState.TERMINATED
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null) {
            when (intent.action) {
                "PLAY" -> {
                    val setTime = intent.getLongExtra("setTime", 0)
                    // A replay skips this block, so totalTime and timeLeft keep the values from
                    // the last non-replay PLAY and only a new countdown starts.
                    if (!intent.getBooleanExtra("forReplay", false)) {
                        totalTime = setTime
                        timeLeft = setTime
                        NotificationHelper.channelId = "$packageName.timer"
                        NotificationHelper.notificationManager = NotificationManagerCompat.from(this)
                        // Notification channels exist from Android O (API 26) on; IMPORTANCE_LOW
                        // posts without sound.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val channel = NotificationChannel(
                                NotificationHelper.channelId,
                                "timer",
                                NotificationManager.IMPORTANCE_LOW
                            )
                            channel.setShowBadge(false)
                            NotificationHelper.notificationManager.createNotificationChannel(channel)
                        }

                        val pauseIntent = Intent(
                            this,
                            TimerService::class.java
                        ).apply { action = "PAUSE" }
                        val stopIntent =
                            Intent(this, TimerService::class.java).apply { action = "STOP" }

                        val pendingPlayPauseIntent =
                            PendingIntent.getService(
                                this,
                                29,
                                pauseIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        val pendingTerminateIntent =
                            PendingIntent.getService(
                                this,
                                29,
                                stopIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        NotificationHelper.progress = setTime
                        // Minutes and zero-padded seconds, one second less than the set time.
                        val elapsedSeconds = setTime / 1000 - 1
                        val minutes = elapsedSeconds / 60
                        val seconds = (elapsedSeconds - 60 * minutes).toString()
                        val notification =
                            NotificationHelper.buildNotification(
                                this,
                                "$minutes : ${if (seconds.length != 2) "0$seconds" else seconds}",
                                minutes
                            )
                        startForeground(notifyID, notification)
                    }
                    timer = TimerCountdown(setTime, this, timeLeft).start()
                    state = PlayerState.RUNNING
                }
                "PAUSE" -> {
                    if (::timer.isInitialized) {
                        timer.cancel()
                        state = PlayerState.PAUSED
                        NotificationHelper.notificationManager.notify(
                            notifyID,
                            NotificationHelper.buildNotification(
                                this, showTime, 0L
                            )
                        )
                    }
                }

                "STOP" -> {
                    if (::timer.isInitialized) {
                        timer.cancel()
                        state = PlayerState.STOPPED
                        // The local showTime is built from totalTime, so STOP shows the full set
                        // time, e.g. 90000 ms as "1 : 30".
                        val totalSeconds = totalTime / 1000
                        val minutes = totalSeconds / 60
                        val seconds = (totalSeconds - 60 * minutes).toString()
                        val showTime =
                            "$minutes : ${if (seconds.length != 2) "0$seconds" else seconds}"
                        NotificationHelper.showNotification(this, showTime, false)
                    }
                }

                "TERMINATE" -> {
                    if (::timer.isInitialized) {
                        timer.cancel()
                        state = PlayerState.TERMINATED
                        AnalyticsTracker.logEvent("STICKY_NOTIFICATION_DISMISS_CLICKED")
                        // cancelAll removes every notification this app has posted, not only the
                        // timer's, before the service stops itself.
                        NotificationHelper.notificationManager.cancelAll()
                        stopSelf()

                    }
                }
            }
        }

        // START_NOT_STICKY: if the system kills the service, it is not recreated until a new start
        // intent arrives.
        return START_NOT_STICKY
    }

}
