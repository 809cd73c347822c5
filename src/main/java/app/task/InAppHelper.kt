/*
 * Decides whether a trigger campaign may be shown, and turns device attributes into user-attribute
 * analytics events. canShowTriggerMessage runs its checks in order, logs the first one that fails
 * and returns false. trackCustomAttribute builds a JSON payload through MultiTypeWrapper and
 * passes it to syncIfRequired. syncIfRequired wraps the payload in an AnalyticsEvent, dispatches
 * it on a shared queue that is created on first use, and flushes the Dispatcher when the event's
 * data point holds the unique-id key. The tag chosen at construction starts these log lines.
 */
package app.task

import android.content.Context

import campaigns.Campaign

import com.moe.pushlibrary.a_2

import helpers.LogAppender

import helpers.StringBuilderFactory

import java.util.Date

import logging.Logger

import models.AnalyticsEvent

import models.DeviceAttribute

import org.json.JSONObject

import receivers.ConnectivityReceiver

import reedsolomon.MultiTypeWrapper

import ui.Dispatcher

import ui.EventQueueHolder

open class InAppHelper(type: Int) {

    /**
     * Only type 1 or 2 selects a special tag; any other value, such as 0, gets the user-attribute
     * handler tag.
     */
    val tag: String = when (type) {
        1 -> "InApp_5.2.2_InAppMessageListener"
        2 -> "RTT_1.2.00_Evaluator"
        else -> "Core_UserAttributeHandler"
    }

    open fun canShowTriggerMessage(
        campaign: Campaign,
        updateThreshold: Long,
        currentTime: Long
    ): Boolean {
        if (campaign.type != "general") {
            Logger.d(tag + " canShowTriggerMessage() : ${campaign.name} is not of type general. Cannot show")
            return false
        }

        // The check uses a strict less-than, so a campaign whose endTime equals currentTime still
        // passes.
        if (campaign.endTime < currentTime || campaign.status != "active") {
            LogHelper.appendAndLog(
                StringBuilder().append(tag).append(" canShowTriggerMessage() : "),
                campaign.name,
                " is no longer active cannot show"
            )
            return false
        }

        // A zero updateThreshold turns off the staleness check. For example, lastUpdated 1000 with
        // threshold 500 at currentTime 1600 gives 1500 < 1600, so the method returns false.
        val stats = campaign.stats

        // check for cache update
        if (stats.lastUpdated + updateThreshold < currentTime
            && updateThreshold != 0L
        ) {
            LogHelper.appendAndLog(
                StringBuilder().append(tag).append(" canShowTriggerMessage() : "),
                campaign.name,
                " has not been updated in a while. Cannot show without update"
            )
            return false
        }

        // check for show interval
        if (stats.lastShown + campaign.rules.showInterval
            > currentTime
        ) {
            // This is reached when the next allowed time is still in the future: lastShown 1000
            // plus interval 300 gives 1300 > 1200 at currentTime 1200. At exactly 1300 the check
            // passes.
            LogHelper.appendAndLog(
                StringBuilder().append(tag).append(" canShowTriggerMessage() : "),
                campaign.name,
                " was shown recently. Cannot show now"
            )
            return false
        }

        // A showCount of -9090909L skips the limit entirely; otherwise showCount 3 against
        // maxShowCount 3 already blocks the campaign.
        if (stats.showCount != -9090909L
            && stats.showCount >= campaign.rules.maxShowCount
        ) {
            LogHelper.appendAndLog(
                StringBuilderFactory.create("canShowTriggerMessage() : "),
                campaign.name,
                " has been shown maximum number of times. Cannot be shown again"
            )
            return false
        }
        return true
    }

    /**
     * The method branches on the enum ordinal, so reordering the enum's constants changes which
     * branch runs. Every accepted attribute ends in syncIfRequired; other attribute types are only
     * logged.
     */
    open fun trackCustomAttribute(
        context: Context,
        deviceAttribute: DeviceAttribute
    ) {
        // ordinal 1 is a date attribute, ordinal 2 a general custom attribute
        when (deviceAttribute.type.ordinal) {
            2 -> {
                val w = MultiTypeWrapper(4)
                w.addAttribute(deviceAttribute.name, deviceAttribute.value)
                // The cast throws ClassCastException if the wrapper's payload is not an a_2.
                val jsonObject = (w.payload as a_2).build()

                syncIfRequired(context, jsonObject)
            }

            1 -> {
                val value = deviceAttribute.value
                // Date values go through addAttribute, Long values go through the payload's e
                // method, and any other value is logged and never sent.
                if (value is Date) {
                    val w = MultiTypeWrapper(4)
                    w.addAttribute(
                        deviceAttribute.name, deviceAttribute.value
                    )
                    val jsonObject = (w.payload as a_2).build()

                    syncIfRequired(context, jsonObject)
                } else if (value is Long) {
                    val w = MultiTypeWrapper(4)
                    val attributeName = deviceAttribute.name
                    val longValue = (deviceAttribute.value as Number).toLong()
                    (w.payload as a_2).e(attributeName, longValue)
                    val jsonObject = (w.payload as a_2).build()

                    syncIfRequired(context, jsonObject)
                } else {
                    LogAppender.appendAndLog(
                        StringBuilder(),
                        tag,
                        " trackCustomAttribute() : Not a valid date type"
                    )
                }
            }

            else -> LogAppender.appendAndLog(
                StringBuilder(),
                tag,
                " trackCustomAttribute() : Not a valid custom attribute."
            )
        }
    }

    /**
     * properties may be null and is passed unchanged into the event.
     */
    open fun syncIfRequired(
        context: Context,
        properties: JSONObject?
    ) {
        val event = AnalyticsEvent("EVENT_ACTION_USER_ATTRIBUTE", properties)

        // lazily create the shared event queue
        var eventQueue = EventQueueHolder.instance
        // The holder is read again inside the lock, so a queue stored by another thread in the
        // meantime is reused rather than replaced by a second ConnectivityReceiver.
        if (eventQueue == null) {
            eventQueue = synchronized(EventQueueHolder::class.java) {
                val queue = EventQueueHolder.instance ?: ConnectivityReceiver(context)
                EventQueueHolder.instance = queue
                queue
            }
        }
        // The event is dispatched before the unique-id check, so it is queued whether or not a
        // flush follows.
        eventQueue.dispatch(event)

        val userAttributeUniqueIdKey =
            "USER_ATTRIBUTE_UNIQUE_ID"

        val tempDataPoint = event.dataPoint

        // a newly set unique id is sent right away
        if (tempDataPoint.contains(userAttributeUniqueIdKey)) {
            Logger.e(
                tag + " syncIfRequired() Unique Id set, So will try to send data"
            )
            // Only events carrying the unique-id key cause this immediate flush.
            val dispatcher = Dispatcher.getInstance(context)
            dispatcher.flush()
        }
    }
}
