/*
 * Routes clicks from four screens through one View.OnClickListener. Each public constructor fixes
 * a type code and stores the screen object as host and the clicked item or dialog as target, and
 * onClick casts them back according to that code. Code 0 logs out from the profile screen only
 * when the device is judged online, ending third-party sessions before clearing user data and
 * restarting at sign-in. Code 1 moves the single selection in a country list, code 2 saves an
 * edited chapter note with the privacy chosen by a switch, and any other code sends the user to
 * the store listing from an update prompt.
 */
package app.ui.callbacks

import android.accounts.Account
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.analytics.DeepLinkRouter
import app.chapterlist.CountryAdapter
import app.fragments.ChapterNotesFragment
import app.fragments.ContextToastTask
import app.model.CountryNode
import app.model.Note
import app.prefs.AppHelper
import app.requests.NoteRequest
import app.videoplayer.NoInternetDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import com.rentalio.msvgolive.presentation.activities.SignInActivity
import com.moe.pushlibrary.MoEHelper
import java.util.Objects
import update.UpdateDialog

/**
 * The primary constructor is private, so type, host and target can only be set through the four
 * pairings of the secondary constructors below; each branch of onClick relies on its pairing for
 * its casts.
 */
class ActionClickListener private constructor(
    private val type: Int,
    private val host: Any,
    private val target: Any
) : View.OnClickListener {


    /**
     * Dispatches only on type and returns nothing; each branch acts on the objects captured at
     * construction, so one listener instance serves one item or dialog.
     */
    override fun onClick(view : View) {
        when (type) {
            0 -> {
                //Logout
                val act: ProfileActivity = host as ProfileActivity
                val alertDialog = target as androidx.appcompat.app.AlertDialog

                // The device counts as offline in airplane mode without consulting
                // ConnectivityManager; the toast task is posted to the main looper so it runs on
                // the UI thread.
                var isConnected: Boolean
                if (Settings.Global.getInt(act.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(act, 1))
                    isConnected = false
                } else {
                    val connectivityManager: ConnectivityManager =
                        act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From API 29 (Q) the active network's capabilities are read, and only
                    // cellular, Wi-Fi or Ethernet transport counts; null capabilities, as with no
                    // active network, means offline.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        isConnected = networkCapabilities != null && (
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        // Below Q the older NetworkInfo is used, where a connection still being
                        // set up also counts as connected.
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    }
                }
                // Logout proceeds only online; offline, the user stays signed in and the
                // no-internet dialog is shown instead.
                if (isConnected) {
                    AnalyticsTracker.instance.trackEvent("Logged Out")

                    // The context for the analytics and messaging calls comes from the tracker,
                    // not from this activity.
                    val context = AnalyticsTracker.instance.context

                    val moEHelper = MoEHelper.a(context)
                    moEHelper.logoutUser()

                    DeepLinkRouter.instance.logEvent(context, "user_log_out")

                    // Reads the stored login type from the private "user" preferences. A missing
                    // key yields the empty default, and any exception is printed and mapped to
                    // empty, so neither provider branch below runs.
                    val userType = try {
                        val sp: SharedPreferences =
                            act.getSharedPreferences("user",Context.MODE_PRIVATE)
                        val htype: String? = sp.getString("login_type", "")

                        if (htype!="")
                            htype
                        else
                            ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    // For "FB" logins a DELETE on /me/permissions/ is sent only when there is a
                    // current access token, and the token and profile are then set to null.
                    if (userType == "FB") {
                        if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                            com.facebook.GraphRequest(
                                com.facebook.AccessToken.getCurrentAccessToken(),
                                "/me/permissions/",
                                null,
                                com.facebook.HttpMethod.DELETE,
                                ProfileFacebookLogoutCallback.instance
                            ).executeAsync()
                            com.facebook.AccessToken.setCurrentAccessToken(null)
                            com.facebook.Profile.setCurrentProfile(null)
                        }

                    } else if (userType == "GOOGLE") {
                        // For "GOOGLE" logins the default options with the email scope are used to
                        // sign out of the Google client.
                        val opts : GoogleSignInOptions =GoogleSignInOptions.DEFAULT_SIGN_IN
                        // The builder copies the default options and adds the email request;
                        // signOut is asynchronous and not awaited, so the local cleanup below
                        // starts at once.
                        run {
                           val opt = GoogleSignInOptions.Builder(opts).requestEmail().build()
                            GoogleSignIn.getClient(act, opt).signOut()
                        }
                    }

                    // The login type was read above, before this call clears the user's stored
                    // data.
                    AppHelper.instance.clearUserData(act)
                    alertDialog.dismiss()
                    act.startActivity(Intent(act, SignInActivity::class.java))
                    act.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // so Back from the sign-in screen cannot return to the profile.
                    act.finishAffinity()
                } else {
                    // Any popup already held in loadingPopup is dismissed before the field is
                    // replaced by a new NoInternetDialog.
                    act.loadingPopup?.dialog?.dismiss()
                    act.loadingPopup = NoInternetDialog(act, 0)
                }
            }

            1 -> {
                // A click that arrives while holder.adapterPosition is unavailable is ignored.
                val countryAdapter = host as CountryAdapter
                val holder = target as  CountryAdapter.CountryViewHolder
                // adapterPosition is negative (NO_POSITION) while the holder is being removed or a
                // layout is pending.
                val position = holder.adapterPosition
                if (position < 0) return

                // Update selection
                for (i in countryAdapter.countries.indices) {
                    (countryAdapter.countries[i] as CountryNode).isSelected = false
                }
                (countryAdapter.countries[position] as CountryNode).isSelected = true

                // Notify listener
                countryAdapter.listener.onCountryClick(
                    position,
                    countryAdapter.countries[position] as CountryNode
                )

                // notifyDataSetChanged rebinds every row, so the previously selected row can show
                // its cleared flag. For example, with three countries and a click at position 2,
                // items 0 and 1 end unselected, item 2 selected, and the listener has received (2,
                // that node).
                countryAdapter.notifyDataSetChanged()

                // The gray background is set only when the holder's view yields a context;
                // otherwise the color change is skipped.
                val mContext = holder.containerView.context
                mContext?.let {
                    val bgColor: Int = ContextCompat.getColor(mContext, R.color.grayLight)
                    holder.containerView?.let {
                        it.setBackgroundColor(bgColor)
                    }
                }
            }

            2 -> {
                // edit on screen
                val chapterNotesFragment: ChapterNotesFragment = host as ChapterNotesFragment
                // The switch picks the privacy sent to the server: checked sends "public",
                // unchecked "private", together with the text from the dialog's input field.
                val note = target as Note
                var privacy : String
                if (chapterNotesFragment._dialogViewEditNote.toggleSwitch.isChecked) {
                    // noteRequest is null when either noteId or chapterId is null, and that null
                    // is passed on to editNoteServiceCall as is.
                    val noteRequest = note.noteId?.let {
                        note.chapterId?.let { it1 ->
                            NoteRequest(
                                it.toInt(),
                                it1,
                                chapterNotesFragment._dialogViewEditNote.phoneInput.text.toString(),
                                "public"
                            )
                        }
                    }
                    chapterNotesFragment.editNoteServiceCall(
                        noteRequest
                    )
                    // The analytics event is sent only when privacy actually changes. For example,
                    // a note stored as "private" saved with the switch on logs "Moved Private to
                    // public", while a public note saved as public logs nothing.
                    if (note.privacy == "private"){
                        privacy = "Moved Private to public"

                        val props = LinkedHashMap<String, Any>()
                        props["Action Performed"] = privacy

                        AnalyticsTracker.instance.trackEventWithAttributes("Chapter note edit",props)
                    }

                } else {

                    val noteRequest = note.noteId?.let {
                        note.chapterId?.let { it1 ->
                            NoteRequest(
                                it.toInt(),
                                it1,
                                chapterNotesFragment._dialogViewEditNote.phoneInput.text.toString(),
                                "private"
                            )
                        }
                    }
                    chapterNotesFragment.editNoteServiceCall(
                        noteRequest
                    )
                    // Mirror of the check above: only a note stored as "public" and saved with the
                    // switch off is logged.
                    if (note.privacy == "public"){
                        privacy = "Moved Public to private"

                        val props = LinkedHashMap<String, Any>()
                        props["Action Performed"] = privacy
                        AnalyticsTracker.instance.trackEventWithAttributes("Chapter note edit",props)
                    }


                }
            }

            else -> {
                // Update dialog click
                val alertDialog = target as AlertDialog
                val updateDialog = host as UpdateDialog

                // The prompt is dismissed before any navigation is attempted.
                alertDialog.dismiss()

                // The update dialog's target must be an Activity: it is cast to Context and then
                // to Activity to read the package name.
                val context: Context = (updateDialog.target) as Context
                val packageName: String = (context as Activity).packageName

                val browseIntent: Intent = Intent(Intent.ACTION_VIEW)
                val webURL = "https://play.google.com/store/apps/details?id=$packageName"
                // The store app's details URI is tried first. If no app can handle it,
                // startActivity throws ActivityNotFoundException and the same intent is retried
                // with the web listing URL, keeping the new-task flag already set.
                try {
                    browseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    browseIntent.setData(Uri.parse("market://details?id=$packageName"))
                    context.startActivity(browseIntent)
                } catch (x: ActivityNotFoundException) {
                    browseIntent.setData(Uri.parse(webURL))
                    context.startActivity(browseIntent)
                }

            }
        }
    }

    /**
     * Logout pairing: host is the profile activity, target the confirmation dialog that is
     * dismissed on success.
     */
    constructor(activity: ProfileActivity, alertDialog: AlertDialog) : this(0, activity, alertDialog)

    constructor(countryAdapter: CountryAdapter, holder: CountryAdapter.CountryViewHolder) : this(1, countryAdapter, holder)

    constructor(chapterNotesFragment: ChapterNotesFragment, note: Note) : this(2, chapterNotesFragment, note)

    /**
     * The arguments are swapped on purpose, so that host is the UpdateDialog and target the
     * AlertDialog, matching the casts in the else branch.
     */
    constructor(alertDialog: AlertDialog, updateDialog: UpdateDialog) : this(3, updateDialog, alertDialog)
}
