/*
 * Reacts to a tap on a note's favourite control by checking connectivity first. When the device is
 * online it swaps the two favourite icons and reports the note to the adapter's listener; when it
 * is not, it tells the hosting HomeActivity that no network is available. The holder, adapter,
 * position and action are fixed when the listener is built, so the item reported is whatever
 * adapter.items holds at that stored position when the tap happens. Both branches run the same
 * check: airplane mode counts as unavailable and posts a ContextToastTask to the main looper, and
 * otherwise the ConnectivityManager is asked for a usable transport. Action 0 shows the filled
 * icon and passes 1 to onItemRemoved, while every other action shows the empty icon and passes 0.
 */
package app.chapterlist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.fragments.ContextToastTask
import com.rentalio.msvgolive.presentation.activities.HomeActivity

/**
 * ConnectionCheckClickListener
 *
 * ✅ Handles favorite add/remove actions in ChapterNotesAdapter.
 * 🔹 Checks both device network and airplane mode.
 * 🔹 Posts a task on the main thread when airplane mode is on.
 * 🔹 Notifies HomeActivity when no network is available.
 *
 * Different actions:
 *  0 → Save as favorite
 *  any other → Remove from favorite
 */
internal class ConnectionCheckClickListener(
    private val holder: ChapterNotesAdapter.NoteViewHolder,
    private val adapter: ChapterNotesAdapter,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {

    /**
     * The two branches differ only in which icon ends up visible and in the first argument to
     * onItemRemoved; the connectivity check is repeated in each.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val holder = holder
                val adapter = adapter
                val position = position
                // Starts false so that airplane mode, which skips the network query, falls through
                // to the unavailable path below.
                var available = false

                holder.let { holder ->
                    val context = holder.itemView.context

                    // ✅ Airplane mode check
                    val isAirplaneModeOn = Settings.Global.getInt(
                        context.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON,
                        0
                    ) != 0

                    if (!isAirplaneModeOn) {
                        //  Internet connectivity check
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                        // On API 29 and above the active network's capabilities are inspected, and
                        // a null active network or null capabilities yields false through the
                        // elvis. Any one of a cellular, Wi-Fi or Ethernet transport counts as
                        // available.
                        available = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            manager.getNetworkCapabilities(manager.activeNetwork)?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    .or(hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                                    .or(hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                            } ?: false
                        } else {
                            // Older releases use the NetworkInfo check, where a network that is
                            // still connecting also counts.
                            manager.activeNetworkInfo?.isConnectedOrConnecting == true
                        }
                    } else {
                        // Posted to a main-looper handler so the task runs on the UI thread after
                        // this click returns; available stays false, so the HomeActivity callbacks
                        // below also run.
                        android.os.Handler(Looper.getMainLooper()).post(
                            ContextToastTask(context, 1)
                        )
                    }

                    // ✅ Save note if online
                    if (available) {
                        holder.favouriteIcon.visibility = View.INVISIBLE
                        holder.favouriteTrueIcon.visibility = View.VISIBLE
                        // The position is the one captured when this listener was created, not one
                        // re-read from the holder at tap time.
                        adapter.listener.onItemRemoved(1, adapter.items[position])
                    } else {
                        (holder.itemView.context as HomeActivity).handleNetworkUnavailable()
                        (holder.itemView.context as HomeActivity).showNetworkUnavailable()
                    }
                }

            }
            else -> {
                val holder = holder
                val adapter = adapter
                val position = position
                var available = false

                holder.let { holder ->
                    val context = holder.itemView.context

                    // ✅ Airplane mode check
                    val isAirplaneModeOn = Settings.Global.getInt(
                        context.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON,
                        0
                    ) != 0

                    // Same airplane-mode test as the action-0 branch with the branches in reverse
                    // order; the outcome is identical.
                    if (isAirplaneModeOn) {
                        android.os.Handler(Looper.getMainLooper()).post(
                            ContextToastTask(context, 1)
                        )
                    } else {
                        // ✅ Internet connectivity check
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                        available = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            manager.getNetworkCapabilities(manager.activeNetwork)?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    .or(hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                                    .or(hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                            } ?: false
                        } else {
                            manager.activeNetworkInfo?.isConnectedOrConnecting == true
                        }
                    }

                    // When offline, the item view's context must be a HomeActivity, because the
                    // cast throws ClassCastException otherwise.
                    if (available) {
                        holder.favouriteIcon.visibility = View.VISIBLE
                        holder.favouriteTrueIcon.visibility = View.INVISIBLE
                        // Mirror of the action-0 path: the empty icon is shown, the filled icon is
                        // hidden, and 0 is passed as the first argument.
                        adapter.listener.onItemRemoved(0, adapter.items[position])
                    } else {
                        (holder.itemView.context as HomeActivity).handleNetworkUnavailable()
                        (holder.itemView.context as HomeActivity).showNetworkUnavailable()
                    }
                }

            }
        }
    }
}
