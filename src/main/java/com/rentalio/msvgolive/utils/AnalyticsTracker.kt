/*
 * Sends app analytics events to Firebase Analytics through one FirebaseAnalytics instance that
 * Koin supplies. A caller picks an EventName and may pass a Bundle of its own parameters. logEvent
 * adds a UTC timestamp and the current user ID from AppState2 to that Bundle, maps the enum to a
 * fixed Firebase event name, adds a user-derived parameter for a few events, and sends the result.
 * The caller's Bundle is changed in place, so a Bundle that is reused keeps the added keys. Koin
 * must have a FirebaseAnalytics definition before the first event is logged.
 */
package com.rentalio.msvgolive.utils

import android.os.Bundle
import app.prefs.AppState2
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object AnalyticsTracker : KoinComponent {

    /**
     * Koin's inject() is lazy, so the lookup happens the first time this property is read, which
     * is normally inside logEvent.
     */
    val firebaseAnalytics: FirebaseAnalytics by inject()

    // Other names the callers use for this object.
    @JvmField val instance: AnalyticsTracker = this
    fun getInstance(): AnalyticsTracker = this

    /**
     * The when in logEvent is used as an expression and must cover every constant, so adding a
     * constant without a matching branch there does not compile.
     */
    enum class EventName {
        SESSION_STARTED, SESSION_END, SNAP2SOLVE, CONTACT_US, PROFILE,
        APP_SHARE, LOG_OUT, SEARCH, CATEGORY_SELECTION,
        VIDEO_PLAY, VIDEO_PLAY_DURATION, LOGIN, TROUBLE_LOGIN, PROFILE_DETAILS, VIDEO_WATCH,APP_INTRO_PAGE,
        GUEST_USER, REGISTERED_USER,RULES_AND_PRIZES_VIEWED, PLAY_NOW_TAPPED, LEADERBOARD_OPENED_FROM_HOME, LIGA_LAUNCH_FROM_CATEGORY,
        LIGA_LAUNCH_FROM_BOOKSHELF, REPLAY_FROM_THE_GAME, REPLAY_FROM_THE_SCOREBOARD, LEADERBOARD_OPENED_FROM_SCOREBOARD,
        CASH_PRIZE_OPENED_FROM_SCOREBORD,SHARE_FROM_SCOREBOARD,
        LIGA_LAUNCH_FROM_NOTIFICATION,
        EVENT_GAME_PLAYED,EVENT_GAME_START, EVENT_LIGA_GAME_PLAY_STATUS,
        EVENT_LEADERBOARD,
        EVENT_RESTART_CLICK_IN_GAME,
        EVENT_RESTART_CLICK_IN_SCOREBOARD,
        EVENT_SHARED_BUTTON_TAPPED,
        EVENT_IS_BTN_CLICK,
        EVENT_SHARE_CLICK_IS,
        EVENT_IS_LEADERBOARDCLICK

    }

    /**
     * Kotlin evaluates the default argument on each call, so calls without a Bundle get a new
     * empty one. For example, logEvent(EventName.LOGIN) sends "login" with only the timestamp and
     * userId keys.
     */
    fun logEvent(eventName: EventName , firebaseBundle: Bundle = Bundle()) {
        // A Date is an instant with no zone, so the Calendar's UTC zone has no effect here. The
        // UTC zone set on the formatter below is what makes the text come out in UTC.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val timeZone = calendar.time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        }

        val key = "timestamp"
        // putString replaces any "timestamp" value the caller already put in the Bundle. The
        // userId put below also replaces a caller's "userId".
        firebaseBundle.putString(key, simpleDateFormat.format(timeZone))

        // Retrieve the user ID from AppState2.userInfo, defaulting to 0 if it's null
        val uid = AppState2.userInfo?.userId ?: 0

        // Put the user ID into the Firebase Bundle
        firebaseBundle.putString("userId", uid.toString())

        // Most branches only give a constant event name. PROFILE, APP_SHARE and LOG_OUT first add
        // a parameter built from AppState2.userInfo.
        val firebaseEvent = when (eventName) {
            EventName.SESSION_STARTED -> "session_started_event"

            EventName.SESSION_END -> "session_ended_event"

            EventName.SNAP2SOLVE -> {
                firebaseBundle.putString("userId", uid.toString())
                "event_snap2solve"
            }

            EventName.CONTACT_US -> {
                firebaseBundle.putString("userId", uid.toString())
                "event_contact_us"
            }

            EventName.PROFILE -> {
                // If userInfo or firstName is null, the key is still stored, with a null value.
                firebaseBundle.putString("Profile_Page", AppState2.userInfo?.firstName)
                "Profile"
            }

            EventName.APP_SHARE -> {
                // The string template writes a null name as "null" and adds no space. A first name
                // "X" gives "fromX", and no user gives "fromnull".
                firebaseBundle.putString(
                    "App_Share",
                    "from${AppState2.userInfo?.firstName}"
                )
                "Share"
            }

            EventName.LOG_OUT -> {
                // Here toString() is called on a nullable value, so a missing userInfo gives the
                // text "null", not the 0 fallback used for "userId" above.
                firebaseBundle.putString(
                    "logOut",
                    AppState2.userInfo?.userId.toString()
                )
                "User_logOut"
            }

            EventName.SEARCH -> {
                "Search_Event"
            }

            EventName.CATEGORY_SELECTION -> {
                "Category_Selected"
            }

            EventName.VIDEO_PLAY -> {
                "video_played_details"
            }

            EventName.VIDEO_PLAY_DURATION -> {
                "Video_Duration"
            }

            EventName.LOGIN -> {
                "login"
            }

            EventName.TROUBLE_LOGIN -> {
                "trouble_login"
            }

            EventName.PROFILE_DETAILS -> {
                "profile_details"
            }

            EventName.VIDEO_WATCH -> {
                "video_playback_status"
            }

            EventName.APP_INTRO_PAGE -> {
                "App_Intro"
            }

            EventName.GUEST_USER -> {
                "EVENT_GUEST_USER_LOGIN"
            }
            EventName.REGISTERED_USER -> {
                "USER_REGISTRATION"
            }

            EventName.RULES_AND_PRIZES_VIEWED -> {
                "RULES_AND_PRIZES_VIEWED"
            }
            EventName.PLAY_NOW_TAPPED -> {
                "PLAY_NOW_TAPPED"
            }
            EventName.LEADERBOARD_OPENED_FROM_HOME -> {
                "LEADERBOARD_OPENED_FROM_HOME"
            }
            EventName.LIGA_LAUNCH_FROM_CATEGORY -> {
                "LIGA_LAUNCH_FROM_CATEGORY"
            }
            EventName.LIGA_LAUNCH_FROM_BOOKSHELF->{
                "EVENT_LIGA_LAUNCHED_FROM_BOOKSHELF"
            }
            EventName.REPLAY_FROM_THE_GAME -> {
                "REPLAY_FROM_THE_GAME"
            }
            EventName.REPLAY_FROM_THE_SCOREBOARD -> {
                "REPLAY_FROM_THE_SCOREBOARD"
            }
            EventName.LEADERBOARD_OPENED_FROM_SCOREBOARD -> {
                "LEADERBOARD_OPENED_FROM_SCOREBOARD"
            }
            EventName.CASH_PRIZE_OPENED_FROM_SCOREBORD -> {
                "CASH_PRIZE_OPENED_FROM_SCOREBORD"
            }
            EventName.SHARE_FROM_SCOREBOARD -> {
                "SHARE_FROM_SCOREBOARD"
            }
            EventName.LIGA_LAUNCH_FROM_NOTIFICATION -> {
                "LIGA_LAUNCH_FROM_NOTIFICATION"
            }
            EventName.EVENT_GAME_PLAYED -> {
                "EVENT_GAME_PLAYED"
            }
            EventName.EVENT_GAME_START -> {
                "EVENT_GAME_START"
            }
            EventName.EVENT_LIGA_GAME_PLAY_STATUS -> {
                "EVENT_LIGA_GAME_PLAY_STATUS"
            }

            EventName.EVENT_LEADERBOARD -> {
                "EVENT_LEADERBOARD_TAPPED"
            }

            EventName.EVENT_RESTART_CLICK_IN_GAME -> {
                "EVENT_RESTART_TAPPED_IN_GAME"
            }
            EventName.EVENT_RESTART_CLICK_IN_SCOREBOARD -> {
                "EVENT_RESTART_TAPPED_IN_SCOREBOARD"
            }
            EventName.EVENT_SHARED_BUTTON_TAPPED -> {
                "EVENT_GAME_SHARED_BUTTON_TAPPED"
            }
            EventName.EVENT_IS_BTN_CLICK -> {
                "IS_ICON_CLICKED"
            }
            EventName.EVENT_SHARE_CLICK_IS -> {
                "IS_SHARE_CLICKED"
            }
            EventName.EVENT_IS_LEADERBOARDCLICK -> {
                "IS_LEADERBOARD_CHECKED"
            }
        }

        // Sends the mapped event name with the Bundle, which now holds the caller's keys plus the
        // keys added above.
        firebaseAnalytics.logEvent(firebaseEvent, firebaseBundle)
    }
}
