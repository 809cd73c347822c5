/*
 * Shows one note from a list passed in the launching Intent at full size, with its title, author,
 * date, upvote and favourite state, and lets the user switch notes from a horizontal image list.
 * onCreate reads the list and starting index, attaches a NoteImageAdapter, and renders the chosen
 * note through showNote; onItemClicked, a NoteListener callback, calls showNote again and so
 * replaces the shared nodeData field. Each tap in onClick checks airplane mode and the active
 * network before it shares, launches an upvote, or flips the favourite icons and calls
 * setFavourite, and otherwise shows the no-internet message. A favourite change that the server
 * confirms sets refreshPrevious, which both the close button and the back press return to the
 * caller as a result extra.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fragments.ContextToastTask

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.responseclasses.NoteNodeData

import app.databinding.NoteDetailBinding as FullViewBinding

import app.listeners.NoteListener

import app.videoplayer.NoInternetDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.LinkedHashMap

import app.ui.callbacks.BaseActivity

import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.DeepLinkRouter

import app.requests.NoteStatus

import app.ui.callbacks.FullScreenUpvoteCoroutine
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.RecyclerViewConfigurer

import app.chapterlist.NoteImageAdapter

/**
 * Activity that opens a note fully expanded, browsed through a horizontal recycler;
 * supports zoom, share, upvote and favourite depending on network availability
 * @property binding FullViewBinding
 * @property noInternetDialog NoInternetDialog?
 * @property nodeData NoteNodeData
 * @property refreshPrevious Boolean
 */
class FullScreenNoteActivity : BaseActivity(), View.OnClickListener, NoteListener {
    /**
     * Assigned in onCreate by DataBindingUtil; being lateinit, any access before setContentView
     * throws. onClick tells the tapped view apart by comparing it against these binding fields.
     */
    lateinit var binding: FullViewBinding
    /**
     * Holds the dialog made by the last showNoInternetDialog call, so the next call can dismiss it
     * before making another; null until the first offline tap.
     */
    var noInternetDialog: NoInternetDialog? = null
    /**
     * The note on screen, reassigned by showNote on every selection and read by share, zoom and
     * favourite. setFavourite compares against it by identity to tell whether a late response
     * still belongs to the visible note.
     */
    lateinit var nodeData: NoteNodeData
    /**
     * Stays false until a favourite request returns code 200; it is sent back as the
     * "refreshPrevious" extra when the user closes the screen or presses back.
     */
    var refreshPrevious: Boolean = false
    var isUpvoted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the activity as lifecycle owner means LiveData removes this observer by
        // itself when the activity is destroyed.
        ConnectivityLiveData(this).observe(this, ResultObserver(this))
        // Must run before any binding access below, since binding is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.note_full_view_layout)
        // The activity is the single listener for all eight views; onClick tells them apart by
        // reference.
        binding.closeButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.upvoteLayout.setOnClickListener(this)
        binding.favoriteButton.setOnClickListener(this)
        binding.favoriteSelectedIcon.setOnClickListener(this)
        binding.noteImage.setOnClickListener(this)
        binding.fullNoteImage.setOnClickListener(this)
        binding.fullCloseButton.setOnClickListener(this)

        // Both extras are read untyped. If either is missing or of another type, the casts below
        // throw, so callers must always pass "list" and "POSITION_SELECTED".
        val dataObject = intent.extras?.get("list")
        val position = intent.extras?.get("POSITION_SELECTED")
        // The cast is unchecked for the element type, so a wrong element type only fails once an
        // item is used.
        val nodeDataList = dataObject as List<NoteNodeData>
        val currentPosition = position as Int
        val searchResultLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter shares the same list instance and is handed this activity; the remaining
        // arguments are passed as they stand.
        val noteChapterListAdapter = NoteImageAdapter(nodeDataList, this, true, "public")
        val chapterRecyclerView = findViewById<RecyclerView>(R.id.imageRecyclerNotes)
        RecyclerViewConfigurer.configure(chapterRecyclerView,
            searchResultLayoutManager,
            true,
            20,
            true,
        )
        chapterRecyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        chapterRecyclerView.adapter = noteChapterListAdapter

        // The index must lie in 0 until size or get throws; for example, index 2 in a list of 5
        // shows the page count "3/5". showNote already sets nodeData, so the next line assigns the
        // same element again.
        showNote(nodeDataList[currentPosition], currentPosition, nodeDataList.size)
        nodeData = nodeDataList[currentPosition]
        refreshPrevious = false
        // Scrolls binding.notesRecycler to the starting index.
        binding.notesRecycler.scrollToPosition(currentPosition)
    }

    override fun onClick(view: View) {
        // Starts false, so in any branch where the airplane-mode check is true it stays false and
        // the offline path is taken; each branch runs its own connectivity check.
        var isConnected = false
        // Returns RESULT_OK with refreshPrevious, exactly as onBackPressed does.
        if (view == binding.closeButton) {
            val intent = Intent()
            intent.putExtra("refreshPrevious", refreshPrevious)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (view == binding.shareButton) {
            // Reads the global airplane-mode setting, with 0 as the default when it is absent;
            // nonzero means on. In that case a ContextToastTask is posted to the main looper, and
            // because isConnected stays false the no-internet message also appears.
            if (Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            } else {
                val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // On Q and above only a cellular, Wi-Fi or Ethernet transport counts as connected.
                // Below Q, a null NetworkInfo maps to false through the == true comparison.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                    isConnected = capabilities != null && (
                        capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR,
                        ) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI,
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                } else {
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    isConnected = activeNetwork?.isConnectedOrConnecting == true
                }
            }
            if (isConnected) {
                val eventParams: MutableMap<String, Any> = LinkedHashMap()
                eventParams["Action Performed"] = "Shared"
                // The share event is logged before the share call, so it is recorded even if
                // sharing itself fails.
                AnalyticsTracker.AnalyticsLogger.logEvent("Chapter note social", eventParams)

                // Shares the id of whichever note showNote set last.
                DeepLinkRouter.instance.shareNote(this, nodeData.noteId)
            } else {
                showNoInternetDialog()
            }
        } else if (view == binding.upvoteLayout) {
            // The outer result only chooses between attempting the upvote and showing the offline
            // message. The nested check below must pass as well; if it fails, nothing else happens
            // and no dialog is shown.
            val isNetwork = if (Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
                false
            } else {
                val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                    capabilities != null && (
                        capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR,
                        ) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI,
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                } else {
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    activeNetwork?.isConnectedOrConnecting == true
                }
            }
            if (isNetwork) {
                if (Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
                } else {
                    val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                        isConnected = capabilities != null && (
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR,
                            ) ||
                                capabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI,
                                ) || capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_ETHERNET,
                            )
                            )
                    } else {
                        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                        isConnected = activeNetwork?.isConnectedOrConnecting == true
                    }
                }
                if (isConnected) {
                    // Runs on the IO dispatcher in lifecycleScope, so the work is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch(Dispatchers.IO) {
                        FullScreenUpvoteCoroutine(this@FullScreenNoteActivity).run()
                    }
                }
            } else {
                showNoInternetDialog()
            }
        } else if (view == binding.favoriteSelectedIcon) {
            // The selected icon stands for a note that is already a favourite, so this branch
            // removes it with value 0.
            if (Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            } else {
                val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                    isConnected = capabilities != null && (
                        capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR,
                        ) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI,
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                } else {
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    isConnected = activeNetwork?.isConnectedOrConnecting == true
                }
            }
            if (isConnected) {
                // The icons are switched before the request is sent and are restored if it
                // fails.
                binding.favoriteButton.visibility = View.VISIBLE
                binding.favoriteSelectedIcon.visibility = View.GONE
                // setFavourite checks connectivity again before it sends anything.
                setFavourite(nodeData, 0)
            } else {
                showNoInternetDialog()
            }
        } else if (view == binding.favoriteButton) {
            // The plain button stands for a note that is not a favourite. On a network it flips to
            // the selected icon at once and sends value 1.
            val isNetwork = if (Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
                false
            } else {
                val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                    capabilities != null && (
                        capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR,
                        ) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI,
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                } else {
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    activeNetwork?.isConnectedOrConnecting == true
                }
            }
            if (isNetwork) {
                binding.favoriteButton.visibility = View.GONE
                binding.favoriteSelectedIcon.visibility = View.VISIBLE
                setFavourite(nodeData, 1)
            } else {
                showNoInternetDialog()
            }
        } else if (view == binding.noteImage) {
            // Opens the zoom screen for the image of the note on screen.
            val intent = Intent(this, PinchZoomNoteActivity::class.java)
            intent.putExtra("IMAGE_URL_ZOOM", nodeData.imageUrl)
            startActivity(intent)
        } else if (view == binding.fullNoteImage) {
            // Tapping the full image and tapping its close button both hide the full-image
            // container and bring back the main container.
            binding.fullImageContainer.visibility = View.GONE
            binding.mainContainer.visibility = View.VISIBLE
        } else if (view == binding.fullCloseButton) {
            binding.fullImageContainer.visibility = View.GONE
            binding.mainContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the same result as the close button before the activity finishes.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("refreshPrevious", refreshPrevious)
        setResult(Activity.RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * Sends the favourite state for one note, where 1 adds it and 0 removes it. Only a response
     * with code 200 sets refreshPrevious, so the caller reloads its list only after a confirmed
     * change. On an exception or another response code, the icons already flipped by onClick
     * are restored while the same note is still shown.
     */
    fun setFavourite(
        response: NoteNodeData,
        isFavouriteValue: Int,
    ) {
        // Repeats the onClick connectivity rules: when airplane mode is on, it posts the toast and
        // yields false, and no request is sent.
        var isNetwork = if (Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            false
        } else {
            val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && (
                    capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR,
                    ) ||
                        capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI,
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
            } else {
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                activeNetwork?.isConnectedOrConnecting == true
            }
        }
        if (isNetwork) {
            // The request runs on IO, and every view change switches back to Main through
            // withContext.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val appComponent = application as MSVGoApplication
                    // A null component throws here, and the catch below restores the icons.
                    val repository = appComponent.getAppComponent()!!
                    val noteStatus = NoteStatus()
                    // A null noteId throws the same way and also ends in the catch block.
                    noteStatus.noteId = response.noteId!!
                    noteStatus.favourite = isFavouriteValue

                    val responseBody = repository.setFavouriteNote(noteStatus)
                    // A null body leaves both the icons and refreshPrevious as they are.
                    if (responseBody != null) {
                        withContext(
                            Dispatchers.Main,
                        ) {
                            // The "Liked" event is logged only when an add (value 1) succeeds; a
                            // removal that succeeds is not logged.
                            if (responseBody.code == 200) {
                                if (isFavouriteValue == 1) {
                                    val eventParams: MutableMap<String, Any> = LinkedHashMap()
                                    eventParams["Action Performed"] = "Liked"
                                    AnalyticsTracker.AnalyticsLogger.logEvent("Chapter note social", eventParams)
                                }
                            }
                            // The identity check keeps a late failure from changing another note's
                            // icons. For example, if the user favourites note A and swipes to B,
                            // and A's request then fails, B's icons stay untouched.
                            when (responseBody.code) {
                                200 -> {
                                    refreshPrevious = true
                                }
                                else -> if (nodeData === response) restoreFavouriteIcons(isFavouriteValue)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // a failed favourite update restores the previous icons
                    withContext(Dispatchers.Main) {
                        if (nodeData === response) restoreFavouriteIcons(isFavouriteValue)
                    }
                }
            }
        }
    }

    /**
     * Undoes the flip that onClick made for the given request. A failed add (1) shows the plain
     * button again, and a failed remove (0) shows the selected icon again.
     */
    private fun restoreFavouriteIcons(isFavouriteValue: Int) {
        binding.favoriteButton.visibility = if (isFavouriteValue == 1) View.VISIBLE else View.GONE
        binding.favoriteSelectedIcon.visibility = if (isFavouriteValue == 1) View.GONE else View.VISIBLE
    }

    /**
     * The safe calls make dismissal a no-op before the first dialog exists. It also swaps the two
     * message texts so internetMessageText is the one visible.
     */
    fun showNoInternetDialog() {
        noInternetDialog?.dialog?.dismiss()
        noInternetDialog = NoInternetDialog(this, 0)
        binding.internetMessageOnText.visibility = View.GONE
        binding.internetMessageText.visibility = View.VISIBLE
    }

    override fun showNote(
        nodeNoteData: NoteNodeData,
        position: Int,
        listSize: Int,
    ) {
        // nodeData is set first, so every later tap acts on this note.
        nodeData = nodeNoteData
        val imageUrl = nodeNoteData.imageUrl
        val imageView = binding.noteImage
        // Glide is given the SDK's application context instead of the activity, so the load
        // follows the application lifecycle. It uses a 60000 ms timeout and caches both the source
        // and the transformed image on disk.
        Glide.with(FacebookSdk.getApplicationContext()).load(imageUrl).timeout(60000)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

        // Default notes skip all metadata and hide the controls in the else branch below.
        if (!nodeData.isDefault) {
            // The position is zero-based, so position 0 of 3 reads "1/3".
            binding.pageCountText.text = "${position + 1}/$listSize"
            binding.titleText.text = nodeNoteData.name
            val sharedByText = "Shared by ${nodeNoteData.authorName}"
            binding.sharedByText.text = sharedByText
            val dateString = nodeNoteData.createdAt
            // The parser uses the default locale and time zone. On a ParseException the stack
            // trace is printed and dateText keeps its previous text.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date = inputFormat.parse(dateString)
                // java.util.Date gives the day of the month, a zero-based month and a year counted
                // from 1900. So month 0 becomes 1 and selects "Jan", and the output reads like "5
                // Mar" followed by the full year, with no zero padding.
                val day = date.date
                val month = date.month
                val year = date.year + 1900
                val monthName = when (month + 1) {
                    1 -> "Jan"
                    2 -> "Feb"
                    3 -> "Mar"
                    4 -> "Apr"
                    5 -> "May"
                    6 -> "Jun"
                    7 -> "Jul"
                    8 -> "Aug"
                    9 -> "Sep"
                    10 -> "Oct"
                    11 -> "Nov"
                    12 -> "Dec"
                    else -> ""
                }
                val formattedDate = "$day $monthName $year"
                binding.dateText.text = formattedDate
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // When createdBy is true, the upvote control, author line and date are hidden;
            // otherwise all three are shown.
            if (nodeNoteData.createdBy) {
                binding.upvoteLayout.visibility = View.GONE
                binding.sharedByText.visibility = View.GONE
                binding.dateText.visibility = View.GONE
            } else {
                binding.upvoteLayout.visibility = View.VISIBLE
                binding.sharedByText.visibility = View.VISIBLE
                binding.dateText.visibility = View.VISIBLE
            }

            // An already upvoted note shows its count and disables the layout so it cannot be
            // upvoted again. Otherwise the layout shows the upvote label and stays clickable.
            if (nodeNoteData.isUpvote == 1) {
                binding.upvoteNoteText.text = "" + nodeNoteData.upvoteCount
                binding.upvoteLayout.isEnabled = false
            } else {
                binding.upvoteNoteText.text = resources.getString(R.string.text_upvote)
                binding.upvoteLayout.isEnabled = true
            }

            // In this branch exactly one of the two favourite views is visible, and onClick relies
            // on this to decide whether a tap adds or removes.
            if (nodeNoteData.isFavourite == 1) {
                binding.favoriteButton.visibility = View.GONE
                binding.favoriteSelectedIcon.visibility = View.VISIBLE
            } else {
                binding.favoriteButton.visibility = View.VISIBLE
                binding.favoriteSelectedIcon.visibility = View.GONE
            }
            // This event fires every time a non-default note is shown, including the first render
            // from onCreate. privacy is turned into a string for the "Type" value.
            val eventParams: MutableMap<String, Any> = LinkedHashMap()
            eventParams["Type"] = "" + nodeNoteData.privacy
            if (nodeNoteData.isFavourite == 1) {
                eventParams["Favourite"] = "Yes"
            } else {
                eventParams["Favourite"] = "No"
            }
            AnalyticsTracker.AnalyticsLogger.logEvent("Chapter note viewed", eventParams)
        } else {
            // For default notes the favourite, upvote, share and text views and notesRecycler are
            // all hidden.
            binding.favoriteButton.visibility = View.GONE
            binding.favoriteSelectedIcon.visibility = View.GONE
            binding.notesRecycler.visibility = View.GONE
            binding.upvoteLayout.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.sharedByText.visibility = View.GONE
            binding.dateText.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
        }
    }

    /**
     * The list size comes from binding.notesRecycler's adapter and falls back to 0 when that
     * recycler has no adapter.
     */
    override fun onItemClicked(position: Int, note: NoteNodeData) = showNote(note, position, binding.notesRecycler.adapter?.itemCount ?: 0)

    companion object {
        const val NO_RESULT = 0
    }
}
