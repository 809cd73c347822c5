/*
 * One click listener serves four unrelated buttons, chosen by a kind code that each public
 * constructor fixes: 0 opens a quiz, 1 opens a video, 2 acts on a subscription plan and 3 starts
 * deleting a note. The constructor that stores kind, host, item and extra is private, so onClick
 * can cast the three slots to the types its matching constructor took. Kinds 2 and 3 first work
 * out connectivity the same way, then either take the online action or fall back to an offline
 * path.
 */
package app.chapterlist

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractCancelReportBinding
import app.fragments.ChapterNotesFragment
import app.fragments.ContextToastTask
import app.fragments.DialogClickListener2
import app.fragments.NoteActionClickListener
import app.model.Note
import app.model.ProfilePlanSubscription
import app.model.SolutionDetail
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.ProfileActivity

/**
 * host, item and extra are untyped, and their meaning changes with kind; for kind 3, host is the
 * ImageView, item is the fragment and extra is the note.
 */
class DispatchClickListener private constructor(val kind: Int, val host: Any, val item: Any, val extra: Any) : View.OnClickListener {

    constructor(context: Context, adapter: PlanAdapter, plan: ProfilePlanSubscription) : this(2, context, adapter, plan)

    constructor(imageView: ImageView, fragment: ChapterNotesFragment, note: Note) : this(3, imageView, fragment, note)

    constructor(adapter: ChapterListAdapter, quiz: SolutionDetail, holder: ChapterListAdapter.QuizViewHolder) : this(0, adapter, quiz, holder)

    constructor(adapter: ChapterListAdapter, asset: SolutionDetail, holder: ChapterListAdapter.VideoViewHolder) : this(1, adapter, asset, holder)

    override fun onClick(it: View) {
        when (kind) {
            3 -> {
                val controller = host as ImageView
                val holder = item as ChapterNotesFragment
                val note = extra as Note
                val context = controller.context
                var isConnected = false
                // With airplane mode on, no network is queried and isConnected stays false, so the
                // offline branch below also runs after the task is posted.
                val isAirplaneModeOn = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
                if (!isAirplaneModeOn) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android Q, the active network counts as connected if it has a cellular,
                    // Wi-Fi or Ethernet transport; older versions ask the legacy NetworkInfo,
                    // where a network that is still connecting also counts.
                    isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        val activeNetwork = connectivityManager.activeNetworkInfo
                        activeNetwork?.isConnectedOrConnecting == true
                    }
                } else {
                    // Posted to the main looper with code 1, so it runs on the UI thread after
                    // this click handler returns.
                    Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                }
                if (isConnected) {
                    val parentLayout = holder.context as Activity
                    val view: View = parentLayout.findViewById(android.R.id.content)
                    // The activity's content view is passed only to size the layout; attachToRoot
                    // is false, so the view reaches the screen only through the dialog.
                    holder.spareBinding = DataBindingUtil.inflate<AbstractCancelReportBinding>(LayoutInflater.from(holder.context), R.layout.delete_note_layout, view as ViewGroup?, false)
                    val dialog = AlertDialog.Builder(holder.requireContext())
                        .setView(holder.spareBinding.root)
                        .create()
                    // The binding and dialog are stored on the fragment so that its own listeners
                    // can reach and dismiss them later.
                    holder.spareDialog = dialog
                    dialog.show()
                    val alertDialog = holder.spareDialog
                    // The window exists once show has run; dimming and blocking outside taps are
                    // applied to the dialog now on screen.
                    alertDialog.window!!.setDimAmount(0.5f)
                    alertDialog.setCanceledOnTouchOutside(false)
                    val cancelReportLayout = holder.spareBinding.reportLayout
                    // The report and cancel rows get handlers with action codes 1 and 11.
                    cancelReportLayout.setOnClickListener(NoteActionClickListener(cancelReportLayout, note, holder, 1))
                    holder.spareBinding.cancelLayout.setOnClickListener(DialogClickListener2(holder, 11))
                } else {
                    // Offline, the fragment refreshes its resource instead of showing the dialog.
                    holder.refreshParentResource()
                }
            }
            2 -> {
                val context = host as Context
                val adapter = item as PlanAdapter
                val item = extra as ProfilePlanSubscription
                var isConnected = false
                val isAirplaneModeOn = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
                if (!isAirplaneModeOn) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        val activeNetwork = connectivityManager.activeNetworkInfo
                        activeNetwork?.isConnectedOrConnecting == true
                    }
                } else {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                }
                // Online, orderId must be non-null or the !! throws; offline, the host context
                // must be a ProfileActivity for the cast to succeed.
                if (isConnected) {
                    adapter.onPlanClick.invoke(item.orderId!!)
                } else {
                    (context as ProfileActivity).showLoadingPopup()
                }
            }
            // Kinds 1 and 0 both pass the asset and the row's itemView to
            // ChapterListAdapter.openChapter; the else branch serves kind 0 and would also catch
            // any other code.
            1 -> {
                val recyclerAdapter = host as ChapterListAdapter
                recyclerAdapter.openChapter(item as SolutionDetail, (extra as ChapterListAdapter.VideoViewHolder).itemView)
            }
            else -> {
                (host as ChapterListAdapter).openChapter(item as SolutionDetail, (extra as ChapterListAdapter.QuizViewHolder).itemView)
            }
        }
    }
}
