/*
 * Holds one class that plays two roles, chosen by which constructor built it: a TabLayoutMediator
 * strategy that gives each tab a custom view, or a handler for a created Firebase short link that
 * opens a share chooser. The three untyped fields keep the constructor arguments. Each method
 * casts them back to the types of its own constructor, so onConfigureTab needs the fragment
 * constructor and onShortLinkCreated needs the context constructor.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.FlagResetRunnable
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.prefs.AppState
import app.prefs.AppState2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment

/**
 * The app kinds of a decompiled dispatcher: code 10 configures the chapter-resource tabs, code 11
 * shares a short link. (Its library kinds stand in CallbackDispatcherLibraryKinds.kt.)
 */
class CallbackDispatcher : TabLayoutMediator.TabConfigurationStrategy {

    /** Set once per constructor and never changed: 10 or 11. */
    val code: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // These casts need the fragment constructor, and tabNames and tabIcons each need an entry
        // at every position the mediator asks for.
        val fragment = arg1 as ChapterResourceFragment
        val tabNames = arg2 as ArrayList<*>
        val tabIcons = arg3 as ArrayList<*>
        var view: View? = null
        if (fragment.pagerAdapter != null) {
            val context = fragment.requireContext()
            val tabName = tabNames[position] as String
            // Each icon entry must be a Number holding a drawable resource id.
            val iconRes = (tabIcons[position] as Number).toInt()
            // The view is inflated with no parent and is not attached, so the tab holds a detached
            // view.
            val inflated = LayoutInflater.from(context).inflate(R.layout.chapter_resource_adapter, null, false)
            view = inflated
            val nameView = inflated.findViewById<View>(R.id.res_name) as TextView
            val iconView = inflated.findViewById<View>(R.id.img_res) as ImageView
            val highlight = inflated.findViewById<View>(R.id.hightlight_bg)
            // Every new tab view starts with its highlight background hidden.
            highlight.visibility = View.INVISIBLE
            nameView.text = tabName
            iconView.setImageResource(iconRes)
        }
        // The custom view stays null when the fragment has no pagerAdapter, so the tab is
        // configured without one.
        tab.customView = view
    }

    /** Shares the short link with the text chosen by callFrom (the share constructor, code 11). */
    fun onShortLinkCreated(value: Any?) {
        // These casts need the context constructor, so none of its three arguments may be null by
        // this point.
        val context = arg1 as Context
        val callFrom = arg2 as String
        var messageToDisplay = arg3 as String
        val content = value as ShortDynamicLink
        val shortLink: Uri? = content.shortLink
        content.previewLink
        val link = shortLink.toString()
        try {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("android.intent.extra.SUBJECT", context.resources.getString(R.string.app_name))
            // With link L, "chapter_tests" and message "Algebra" give "Algebra:L", "testSeries"
            // sends the message without the link, and any unlisted callFrom sends empty text.
            messageToDisplay = when (callFrom) {
                "concept" ->
                    "${AppState.appConfig?.shareContent?.conceptPageShareText?.replace("[%TOPIC_NAME%]", messageToDisplay)}:$link"
                "chapter_tests" -> "$messageToDisplay:$link"
                "QA" -> "${AppState.appConfig?.shareContent?.solutionShareText}:$link"
                "shared_notes_screen" ->
                    String.format(context.getString(R.string.note_text_share), AppState2.displayName, link)
                "testSeries" -> messageToDisplay
                else -> ""
            }
            intent.putExtra("android.intent.extra.TEXT", messageToDisplay)
            val chooser = Intent.createChooser(intent, "choose one")
            ContextCompat.startActivity(context, chooser, null)
            // FlagResetRunnable runs on the main thread 1500 ms after the chooser starts.
            Handler(Looper.getMainLooper()).postDelayed(FlagResetRunnable.INSTANCE, 1500L)
        } catch (e: Exception) {
            // Any exception while building or starting the chooser ends the method without a
            // share.
            e.toString()
        }
    }

    /**
     * Stores its arguments unchanged and marks the instance with code 11 for sharing.
     */
    constructor(context: Context?, callFrom: String?, messageToDisplay: String?) {
        code = 11
        arg1 = context
        arg2 = callFrom
        arg3 = messageToDisplay
    }

    /**
     * Stores its arguments unchanged and marks the instance with code 10 for tab setup.
     */
    constructor(fragment: ChapterResourceFragment?, tabNames: ArrayList<*>?, tabIcons: ArrayList<*>?) {
        code = 10
        arg1 = fragment
        arg2 = tabNames
        arg3 = tabIcons
    }
}
