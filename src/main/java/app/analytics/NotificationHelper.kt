/*
 * Drives the countdown push notification. TimerStarter.start stores the push message, image and
 * total time in this object's shared fields, then starts TimerService with a PLAY action unless it
 * is already running. showNotification then builds the notification and posts it under a fixed id.
 * buildNotification picks a timer layout with a progress bar or a static layout with an optional
 * image, according to AppFlags.timerFlag, and fills either one from AppFlags texts.
 * notificationManager and channelId must be assigned, and remoteMessage set by start, before a
 * build, because reading an unset lateinit property throws.
 */
package app.analytics

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.rentalio.msvgolive.utils.PlayerState
import com.rentalio.msvgolive.utils.TimerService
import kotlin.properties.Delegates

object NotificationHelper {

    /**
     * Run by showNotification after posting when isFinished is true; when it is null, nothing
     * runs.
     */
    var onFinishedCallback: (() -> Unit)? = null
    var onTickCallback: ((Long) -> Unit)? = null

    /**
     * Delegates.notNull throws IllegalStateException if this is read before its first assignment.
     */
    var setStartTime: Long by Delegates.notNull()
    lateinit var remoteMessage: RemoteMessage
    lateinit var notificationManager: NotificationManagerCompat
    lateinit var channelId: String

    /**
     * Set by start and used only by the static layout; when null, the image view keeps the
     * layout's own content.
     */
    var notificationImage: Bitmap? = null

    /**
     * The total time given to start, used by buildNotification as the progress bar maximum.
     */
    var progress: Long = 0

    class TimerStarter(val context: Context) {

        /**
         * The fields are stored before the service check, so a new push replaces the message,
         * image and total even while the timer is already RUNNING and no intent is sent.
         */
        fun start(time: Long, message: RemoteMessage, image: Bitmap?) {
            notificationImage = image
            progress = time
            remoteMessage = message

            if (TimerService.state != PlayerState.RUNNING) {
                ContextCompat.startForegroundService(context, Intent(context, TimerService::class.java).apply {
                    action = "PLAY"
                    putExtra("setTime", time)
                    // Tells TimerService whether it was PAUSED when this start came in.
                    putExtra("forReplay", TimerService.state == PlayerState.PAUSED)
                })
            }
        }
    }


    /**
     * Returns an ongoing notification without posting it. currentProgress is the bar position
     * against progress, so progress 600 with currentProgress 150 draws a quarter-filled bar.
     */
    fun buildNotification(context: Context, timeLeft: String, currentProgress: Long): Notification {
        // Set up PendingIntent for the action button
        val terminatePendingIntent = PendingIntent.getService(
            context,
            0,
            Intent(context, TimerService::class.java).apply { action = "TERMINATE" },
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationIntent = Intent(context, SplashActivity::class.java)

        for (pushData in remoteMessage.data) {
            notificationIntent.putExtra(pushData.key, pushData.value)
        }
        // Every push data pair becomes a string extra for SplashActivity; FLAG_UPDATE_CURRENT
        // replaces the extras of an existing matching PendingIntent with these.
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )




        val notificationLayout: RemoteViews
        val notificationLayoutExpanded: RemoteViews
        // Any timerFlag other than "0" selects the timer layouts, while "0" selects the static
        // layouts, which also carry the image.
        if (app.prefs.AppFlags.timerFlag != "0") {
            notificationLayout = RemoteViews(context.packageName, R.layout.push_notif)
            notificationLayoutExpanded =
                RemoteViews(context.packageName, R.layout.push_notif_expanded)

            // An empty heading hides the collapsed title view rather than leaving a blank line.
            if (app.prefs.AppFlags.heading == "") {
                notificationLayout.setViewVisibility(R.id.title_notif_fcs_collapsed, View.GONE)
            } else {
                notificationLayout.setViewVisibility(
                    R.id.title_notif_fcs_collapsed,
                    View.VISIBLE
                )
                notificationLayout.setTextViewText(
                    R.id.title_notif_fcs_collapsed,
                    app.prefs.AppFlags.heading
                )
            }


            notificationLayout.setOnClickPendingIntent(
                R.id.root_notif_with_timer,
                mainPendingIntent
            )

            // Set the progress bar inside the expanded view.
            notificationLayoutExpanded.setProgressBar(
                R.id.progress_notif_fcs,
                progress.toInt(), currentProgress.toInt(), false
            )

            // Set text on Notification.
            if (app.prefs.AppFlags.heading == "") {
                notificationLayoutExpanded.setViewVisibility(R.id.title_notif_fcs, View.GONE)
            } else {
                notificationLayoutExpanded.setViewVisibility(R.id.title_notif_fcs, View.VISIBLE)
                notificationLayoutExpanded.setTextViewText(
                    R.id.title_notif_fcs,
                    app.prefs.AppFlags.heading
                )
            }

            // Appends the time left after the description with one space, so "Offer ends in" and
            // "04:59" show as "Offer ends in 04:59".
            notificationLayoutExpanded.setTextViewText(
                R.id.text_notif_fcs,
                app.prefs.AppFlags.description + " " + timeLeft
            )
            // The button labels come from AppFlags; dismiss sends TERMINATE to TimerService, while
            // pay now and the root view open SplashActivity.
            notificationLayoutExpanded.setTextViewText(
                R.id.dismiss_notif_fcs,
                app.prefs.AppFlags.dismissLabel
            )
            notificationLayoutExpanded.setTextViewText(
                R.id.paynow_notif_fcs,
                app.prefs.AppFlags.payNowLabel
            )

            // Add a Pending Intent to the action button inside the notification.
            notificationLayoutExpanded.setOnClickPendingIntent(
                R.id.dismiss_notif_fcs,
                terminatePendingIntent
            )

            // Add a Pending Intent to main pending on Button
            notificationLayoutExpanded.setOnClickPendingIntent(
                R.id.paynow_notif_fcs,
                mainPendingIntent
            )

            notificationLayoutExpanded.setOnClickPendingIntent(
                R.id.root_expanded_with_timer,
                mainPendingIntent
            )

        } else {
            // The static branch shows no time text and no progress bar, so timeLeft and
            // currentProgress go unused here.
            notificationLayout = RemoteViews(context.packageName, R.layout.push_notif_without_timer)

            // This branch shows or hides the title by AppFlags.title, not heading; an empty title
            // hides the view.
            if (app.prefs.AppFlags.title == "") {
                notificationLayout.setViewVisibility(
                    R.id.title_notif_fcs_nt_collapsed,
                    View.GONE
                )
            } else {
                notificationLayout.setViewVisibility(
                    R.id.title_notif_fcs_nt_collapsed,
                    View.VISIBLE
                )
                notificationLayout.setTextViewText(
                    R.id.title_notif_fcs_nt_collapsed,
                    app.prefs.AppFlags.title
                )
            }


            notificationLayout.setTextViewText(
                R.id.title_notif_fcs_heading,
                app.prefs.AppFlags.heading + " "
            )

            notificationLayout.setTextViewText(
                R.id.title_notif_fcs_desc,
                app.prefs.AppFlags.description + " "
            )


            notificationLayout.setOnClickPendingIntent(
                R.id.root_without_timer_collapsed,
                mainPendingIntent
            )

            notificationLayoutExpanded = RemoteViews(
                context.packageName,
                R.layout.push_notif_expanded_without_timer
            )

            // Add a Pending Intent to the action button inside the notification.
            notificationLayoutExpanded.setOnClickPendingIntent(
                R.id.dismiss_notif_fcs_without_Timer,
                terminatePendingIntent
            )

            // Add a Pending Intent to main pending on Button
            notificationLayoutExpanded.setOnClickPendingIntent(
                R.id.paynow_notif_fcs_without_Timer,
                mainPendingIntent
            )

            notificationLayoutExpanded.setOnClickPendingIntent(
                R.id.root_notif_expanded_without_timer,
                mainPendingIntent
            )

            // Set text on Notification.
            if (app.prefs.AppFlags.title == "") {
                notificationLayoutExpanded.setViewVisibility(
                    R.id.title_notif_fcs_nt_collapsed,
                    View.GONE
                )
            } else {
                notificationLayoutExpanded.setViewVisibility(
                    R.id.title_notif_fcs_nt_collapsed,
                    View.VISIBLE
                )
                notificationLayoutExpanded.setTextViewText(
                    R.id.title_notif_fcs_nt_collapsed,
                    app.prefs.AppFlags.title
                )
            }

            notificationLayoutExpanded.setTextViewText(
                R.id.title_notif_fcs_heading,
                app.prefs.AppFlags.heading + " "
            )

            notificationLayoutExpanded.setTextViewText(
                R.id.title_notif_fcs_desc,
                app.prefs.AppFlags.description + " "
            )
            notificationLayoutExpanded.setTextViewText(
                R.id.dismiss_notif_fcs_without_Timer,
                app.prefs.AppFlags.dismissLabel
            )
            notificationLayoutExpanded.setTextViewText(
                R.id.paynow_notif_fcs_without_Timer,
                app.prefs.AppFlags.payNowLabel
            )

            // Applied only when start received a non-null bitmap.
            notificationImage?.run {
                notificationLayoutExpanded.setImageViewBitmap(R.id.img_notif_expanded, this)
            }
        }
        // Apply the layouts to the notification.
        val builder = NotificationCompat.Builder(context, channelId)
        // The system rejects a posted notification that has no small icon.
        builder.setSmallIcon(R.drawable.notification_small_icon)
        // DecoratedCustomViewStyle places the custom views inside the standard system header and
        // frame.
        val style: NotificationCompat.Style = NotificationCompat.DecoratedCustomViewStyle()
        builder.setStyle(style)
        builder.setCustomContentView(notificationLayout)
        // Mark the notification as ongoing
        builder.setOngoing(true)
        builder.setCustomBigContentView(notificationLayoutExpanded)
        val notification = builder.build()
        return notification
    }


    /**
     * The fixed id 55 means each call replaces the previous countdown notification instead of
     * stacking a new one. currentProgress is passed as 0, so the timer bar is drawn empty.
     */
    fun showNotification(context: Context, timeLeft: String, isFinished: Boolean) {
        notificationManager.notify(55, buildNotification(context, timeLeft, 0L))
        // The finish callback runs only after the last notification has been posted.
        if (isFinished) {
            onFinishedCallback?.invoke()
        }
    }
}
