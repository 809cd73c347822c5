/*
 * A fragment that lists one chapter's notes in a two-column grid, with a switch between private
 * and public notes and dialogs to add a photo note, edit a note, report a note and share one.
 * getNotes fetches the chapter's whole list on the IO dispatcher, stores it in notesResponse, and
 * hands it to setupNotesList on the main thread, which builds the adapter for the side the switch
 * selects. The adapter calls back into the onItem* methods, which open dialogs. Listener classes
 * attached to those dialogs call editNoteServiceCall or saveNote, which reselect a side with
 * updateNoteTypeTabs and then call reloadNotes. Each dialog binding is lateinit and is set only
 * when its dialog opens, so a call that touches one needs that dialog built first. Most actions
 * check the network first and, when offline, ask the parent ChapterResourceFragment to reload its
 * current tab.
 */
package app.fragments

import app.chapterlist.BoardListener as NoteItemListener
import app.chapterlist.ChapterNotesAdapter as NotesAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.FullScreenNoteActivity
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.rentalio.msvgolive.utils.cropper.CropImage
import com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.camera.CarmeraActivity
import app.databinding.AbstractCancelReportBinding
import app.databinding.CardEditBinding
import app.databinding.FormBindingBase2
import app.databinding.FormLayoutBinding
import app.databinding.RecyclerPanelBinding
import app.analytics.EventLogger
import app.analytics.DeepLinkRouter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CameraOptionListener
import app.model.Note as NoteItem
import app.model.ItemList2 as NotesData
import app.model.ApiResponse as NotesResponse
import app.fragments.ContextToastTask
import app.requests.NoteRequest as EditNoteRequest
import app.requests.AssetDetails as SaveNoteRequest
import app.prefs.AppHelper
import app.prefs.SessionData
import app.prefs.AppHelper.showToast as ToastMessage
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Acting as the adapter's item listener sends taps on a note to the onItem* methods below, and
 * acting as the camera option listener lets the camera chooser call openCameraIntent and
 * onCameraUnavailable.
 */
class ChapterNotesFragment : BaseFragment(), View.OnClickListener, NoteItemListener, CameraOptionListener {

    /**
     * Holds the last list fetched by getNotes. The tab path of setupNotesList filters this field
     * rather than its own parameter, so a new fetch must store here before that path runs.
     */
    var notesResponse: NotesResponse? = NotesResponse()
    /**
     * Root binding for the list screen. It is set in onCreateView, so every method that reads it
     * needs the view to exist.
     */
    lateinit var _view: RecyclerPanelBinding
    var imageUri: Uri? = null
    /**
     * Base64 text of the captured photo as JPEG. The 700 branch of onActivityResult sets it when
     * the add-note dialog is built.
     */
    var encodedImage: String = ""
    /**
     * Inflated only in the 700 branch of onActivityResult. saveNote switches panelB and panelF on
     * this binding, so it needs that dialog to have been built first.
     */
    lateinit var _dialogViewAddNote: FormLayoutBinding
    /**
     * Request code that onRequestPermissionsResult matches before it reads the three camera and
     * storage results.
     */
    @JvmField val permissionRequestCode = 200
    /**
     * The add-note dialog. saveNote dismisses it inside a try, so a dialog that was never created
     * does not stop the rest of the save handling.
     */
    lateinit var alertDialogAddNote: AlertDialog
    lateinit var spareBinding: AbstractCancelReportBinding
    lateinit var spareDialog: AlertDialog
    /**
     * The report dialog built in onItemInserted. The DialogClickListener2 instances given this
     * fragment work with it.
     */
    lateinit var alertDialogReport: AlertDialog
    lateinit var _dialogViewReport: CardEditBinding
    lateinit var _dialogViewEditNote: FormBindingBase2
    /**
     * The edit dialog built in onItemMoved. editNoteServiceCall dismisses it only when the edit
     * comes back with code 200.
     */
    lateinit var alertDialogEditNote: AlertDialog
    /**
     * onCameraUnavailable copies this into imageUri only after checking that it has been
     * initialized.
     */
    private lateinit var camera: Uri
    /**
     * The 700 branch compresses this first. If that throws, which includes reading it while still
     * uninitialized, the bitmap decoded from the stored file is compressed instead.
     */
    private lateinit var image: Bitmap
    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the framework attaches the returned root
        // itself. The two labels send their clicks to onClick, which flips the switch.
        _view = DataBindingUtil.inflate(inflater, R.layout.fragment_chapter_notes, container, false)
        _view.emptyText.setOnClickListener(this)
        _view.countText.setOnClickListener(this)

        return _view.root

    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from an empty response so nothing from an earlier view is listed before the first
        // fetch finishes.
        notesResponse = NotesResponse()
        // reloadNotes reads the separator's visibility as a mode flag. Visible means
        // needToShowTabs is false on every reload from this screen.
        _view.separator.visibility = View.VISIBLE
        _view.divider.visibility = View.GONE


        // Passing true leaves the switch unchecked, which reloadNotes maps to "private" and which
        // matches the fetch below. No listener is attached yet, so this first call starts no
        // reload of its own.
        updateNoteTypeTabs(true)

        getNotes(SessionData.chapterId, "private",false)

    }

    /**
     * The three results are read by position as camera, read storage and write storage. They must
     * be given in that order when the permissions are requested.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            val cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
            val writeAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED


            // The camera opens only when all three are granted. The add-note event is logged just
            // before it opens.
            if (cameraAccepted && readAccepted && writeAccepted) {
                logAddNoteEvent()
                openCamera()
            } else {
                // Both branches show the same message. Its OK asks again while the system may still
                // ask, and otherwise opens the app's settings page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Permission denied
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {

                        showMessageDialog(resources.getString(R.string.camera_permission_denied_msg), PermissionDialogListener(this, 0))
                    } else {
                        val message = resources.getString(R.string.camera_permission_denied_msg)
                        showMessageDialog(message, PermissionDialogListener(this, 1))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Opens the edit dialog filled from the note. If there is no network, nothing opens
     * and the parent is asked to refresh instead.
     */
    override fun onItemMoved(position: Int, note: NoteItem) {
        // Opens the editor only online. Otherwise the parent reloads its tab, which brings up its
        // own offline handling.
        if (AppHelper.hasActiveNetwork(requireContext())) {
            // Inflating against the activity's content view lets layout params resolve. Passing
            // false keeps the dialog view unattached until the AlertDialog takes it.
            val context = this.context as Activity
            val parentView = context.findViewById<ViewGroup>(android.R.id.content)
            _dialogViewEditNote = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.edit_note_dialog, parentView, false)

            _dialogViewEditNote.phoneInput.setText(note.name)
            // Only the exact value "public" turns the switch on. Any other privacy value, null
            // included, opens the editor on the private side.
            if (note.privacy.equals("public")) {
                _dialogViewEditNote.toggleSwitch.isChecked = true
                _dialogViewEditNote.textOne.setTextColor(Color.parseColor("#797F89"))
                _dialogViewEditNote.textTwo.setTextColor(Color.parseColor("#25BEC1"))
            } else {
                _dialogViewEditNote.toggleSwitch.isChecked = false
                _dialogViewEditNote.textOne.setTextColor(Color.parseColor("#25BEC1"))
                _dialogViewEditNote.textTwo.setTextColor(Color.parseColor("#797F89"))
            }
            // Added after the switch is set from the note, so prefilling does not fire it. Each
            // later change swaps the two label colours so that #25BEC1 follows the selected side.
            _dialogViewEditNote.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    _dialogViewEditNote.textOne.setTextColor(Color.parseColor("#797F89"))
                    _dialogViewEditNote.textTwo.setTextColor(Color.parseColor("#25BEC1"))

                } else {
                    _dialogViewEditNote.textOne.setTextColor(Color.parseColor("#25BEC1"))
                    _dialogViewEditNote.textTwo.setTextColor(Color.parseColor("#797F89"))

                }
            }
            val imageUrl = note.imageUrl
            val leadingIcon = _dialogViewEditNote.iconTwo

            // With the application context Glide ties the request to the app's lifetime rather
            // than to this fragment. thumbnail(0.5f) shows a half-size load first, and
            // DiskCacheStrategy.DATA caches the original downloaded data.
            Glide.with(FacebookSdk.getApplicationContext()).load(imageUrl).thumbnail(
                    0.5f).diskCacheStrategy(DiskCacheStrategy.DATA).into(leadingIcon)
            // Create the AlertDialog
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(_dialogViewEditNote.root)

            alertDialogEditNote = builder.create()
            // ADJUST_RESIZE shrinks the dialog's window when the keyboard opens, so the name field
            // stays visible while typing.
            alertDialogEditNote.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // Show the dialog
            alertDialogEditNote.show()
            // The window is read after show(), once the dialog has created it. The dim is applied
            // to the live window.
            val window = alertDialogEditNote.window!!
            window.setDimAmount(0.5f)

            // Tapping outside does not close the dialog, so it closes only through its own buttons
            // or a successful save.
            alertDialogEditNote.setCanceledOnTouchOutside(false)


            _dialogViewEditNote.iconThree.setOnClickListener {
                alertDialogEditNote.dismiss()
            }
            _dialogViewEditNote.iconOne.setOnClickListener {
                alertDialogEditNote.dismiss()
            }

            // Tapping a label sets the switch, and the listener above then recolours both labels,
            // so labels and switch change together.
            _dialogViewEditNote.textOne.setOnClickListener {
                _dialogViewEditNote.toggleSwitch.isChecked = false
            }

            _dialogViewEditNote.textTwo.setOnClickListener {
                _dialogViewEditNote.toggleSwitch.isChecked = true

            }

            _dialogViewEditNote.layoutOne.setOnClickListener {
                val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = requireActivity().currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            // Save sends the edit; delete asks for confirmation first.
            _dialogViewEditNote.layoutOne.setOnClickListener(app.ui.callbacks.ActionClickListener(this, note))
            _dialogViewEditNote.iconThree.setOnClickListener(app.chapterlist.DispatchClickListener(_dialogViewEditNote.iconThree, this, note))


        }else{
            refreshParentResource()
        }
    }

    /**
     * Favourite change from the list's favourite icons (ConnectionCheckClickListener): position
     * carries the action, 1 to save and 0 to remove. Runs only with access, a context and a
     * network. Airplane mode shows the offline toast and leaves isConnected false.
     */
    override fun onItemRemoved(position: Int, note: NoteItem) {
        // The network is checked twice, first by AppHelper and then by airplane mode and transport
        // type. Only the second check decides whether the favourite call runs.
        if (AppHelper.hasActiveNetwork(requireContext())){
            if (context != null) {
                var isConnected = false
                // Reads the global airplane-mode setting, defaulting to 0 (off) when it is absent.
                // Any non-zero value counts as on.
                val isAirplaneModeOn = Settings.Global.getInt(
                    requireContext().contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON,
                    0
                ) != 0
                if (isAirplaneModeOn) {
                    Handler(Looper.getMainLooper()).post(ContextToastTask(requireContext(), 1))
                } else {

                    val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android Q the active network's capabilities are checked for cellular,
                    // Wi-Fi or Ethernet transport. Older versions fall back to activeNetworkInfo's
                    // connected-or-connecting state.
                    isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = connectivityManager.activeNetwork
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        capabilities != null && (capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ))
                    } else {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnectedOrConnecting
                    }
                }
                if (isConnected) {
                    // The favourite change runs on the IO dispatcher within the fragment's
                    // lifecycle scope, so it is cancelled if the fragment is destroyed. Any
                    // exception it throws is caught and dropped without logging.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            SetFavouriteCoroutine(this@ChapterNotesFragment, note, position).run()

                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }else{
            refreshParentResource()
        }

    }

    /**
     * Sharing logs a "Chapter note social" event with the action "Shared" before DeepLinkRouter
     * builds the share for the note's id.
     */
    override fun onItemClicked(position: Int, note: NoteItem) {
        if (AppHelper.hasActiveNetwork(requireContext())){
            linkedMapOf<String, Any>(
                "Action Performed" to "Shared"
            ).run { EventLogger.logEvent("Chapter note social", this) }

            DeepLinkRouter.shareNote(requireContext(), note.noteId)
        }else{
            refreshParentResource()
        }
    }

    override fun onItemsReplaced(position: Int, notes: List<NoteItem?>?) {
        // Opens the full-screen viewer with the whole list and the tapped position. Request code
        // 100 brings it back to onActivityResult, which reloads the notes when the result is OK
        // and carries data.
        if (AppHelper.hasActiveNetwork(requireContext())) {
            val intent = Intent(requireContext(), FullScreenNoteActivity::class.java)
            intent.putExtra("list", notes as ArrayList<NoteItem>)
            intent.putExtra("POSITION_SELECTED", position)
            startActivityForResult(intent, 100)
        }else{
            refreshParentResource()
        }
    }


    override fun onItemInserted(position: Int, note: NoteItem) {
        if (AppHelper.hasActiveNetwork(requireContext())) {
            val context = this.context as Activity
            val parentView = context.findViewById<ViewGroup>(android.R.id.content)
            // Builds the report dialog for the note. Inflation uses the same unattached-parent
            // pattern as the edit dialog.
            _dialogViewReport = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.report_note_layout, parentView, false)
            _dialogViewReport.inputEdit.setText("")
            _dialogViewReport.inputEdit.setBackgroundResource(R.drawable.highlighted_border_yellow)

            // The watcher is given this fragment, which lets it react to the typed reason. The
            // comment further down says submit is shown once a reason is typed.
            _dialogViewReport.inputEdit.addTextChangedListener(ReportTextWatcher(this))
            _dialogViewReport.valueText.text = "Shared by ${note.authorName}"
            // createdAt must match the pattern "yyyy-MM-dd HH:mm:ss". Text in another form throws
            // ParseException, which is printed, and the date label keeps its layout text.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            try {

                val date = inputFormat.parse(note.createdAt)!!

                // Date.month counts from 0, so adding 1 gives 1 to 12. For example, a March
                // timestamp gives 2, plus 1 is 3, which is "Mar".
                val month = when (date.month + 1) {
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

                // Date.date is the day of the month without padding, so day 7 prints "7".
                // Date.year counts years from 1900, so adding 1900 gives the calendar year.
                val dateString = "${date.date} $month ${date.year + 1900}"
                _dialogViewReport.labelText.text = dateString
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            _dialogViewReport.footerText.text = note.name
            _dialogViewReport.inputEdit.setText("")
            val imageUrl = note.imageUrl
            val trailingIcon = _dialogViewReport.rightIcon
            // Loads the note image into rightIcon with the same application-context,
            // half-size-thumbnail and data-cache settings as the edit dialog.
            Glide.with(FacebookSdk.getApplicationContext()).load(imageUrl).thumbnail(
                    0.5f).diskCacheStrategy(DiskCacheStrategy.DATA).into(trailingIcon)
            // Create the AlertDialog
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(_dialogViewReport.root)

            alertDialogReport = builder.create()
            alertDialogReport.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            alertDialogReport.show()
            val window = alertDialogReport.window!!
            window.setDimAmount(0.5f)

            alertDialogReport.setCanceledOnTouchOutside(false)

            _dialogViewReport.leftIcon.setOnClickListener {

                val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = requireActivity().currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

            }
            // Hides the keyboard when the image is tapped, using whichever view in the activity
            // currently has focus. Nothing is hidden when no view has focus.
            _dialogViewReport.rightIcon.setOnClickListener {

                val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = requireActivity().currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            // Tapping the third layout hides the keyboard in the same way, using the activity's
            // currently focused view.
            _dialogViewReport.thirdLayout.setOnClickListener {
                val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = requireActivity().currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            // Close and cancel dismiss the dialog; submit (shown once a reason is typed) sends the report.
            _dialogViewReport.leftIcon.setOnClickListener(DialogClickListener2(this, 0))
            _dialogViewReport.firstLayout.setOnClickListener(DialogClickListener2(this, 1))
            // The second layout is wired to the note, this fragment and mode 0.
            _dialogViewReport.secondLayout.setOnClickListener(NoteActionClickListener(_dialogViewReport.secondLayout, note, this, 0))
        }
        else{
            refreshParentResource()
        }
    }

    /**
     * A LinkedHashMap keeps the keys in insertion order, so Board, Grade and Chapter Name reach
     * the logger in that order.
     */
    private fun logAddNoteEvent() {
        val eventData: MutableMap<String, Any> = LinkedHashMap()
        eventData["Board"] = "${SessionData.board}"
        eventData["Grade"] = "${SessionData.grade}"
        eventData["Chapter Name"] = SessionData.chapterName
        EventLogger.logEvent(
            "Add New chapter note clicked",
            eventData
        )

    }


    /**
     * Opens the capture screen with request code 700, so the photo comes back to the add-note
     * branch of onActivityResult. Unlike openCamera, it does not pass showPreviousButton.
     */
    override fun openCameraIntent() {

        val intent = Intent(requireActivity(), CarmeraActivity::class.java)
        intent.putExtra("checkPremium",false)
        startActivityForResult(intent, 700)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun onCameraUnavailable() {
        if (this::camera.isInitialized) imageUri = camera
    }


    /**
     * Requires the parent fragment to be a ChapterResourceFragment, because the cast throws
     * otherwise. Every offline path in this fragment goes through here.
     */
    fun  refreshParentResource() {
        val parentFragment = parentFragment as ChapterResourceFragment
        parentFragment.reloadCurrentTab()
    }

    fun openCamera() {

        try {
            // After 500 ms, dismisses the parent's no-internet dialog if the parent is a
            // ChapterResourceFragment and the dialog exists. The safe cast and null checks make
            // this a no-op in any other case.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                (parentFragment as? ChapterResourceFragment)?.noInternetDialog?.dialog?.dismiss()
            }, 500)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        // Request code 700 routes the captured photo to the add-note branch of onActivityResult.
        // showPreviousButton is passed as false here.
        val intent = Intent(requireActivity(), CarmeraActivity::class.java)
        intent.putExtra("showPreviousButton",false)
        intent.putExtra("checkPremium",false)
        startActivityForResult(intent, 700)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )

    }

    /**
     * Tapping the first label unchecks the switch and tapping the second checks it. The listener
     * from updateNoteTypeTabs then recolours the labels and reloads the list.
     */
    override fun onClick(view: View?) {
       if(view==_view.emptyText){

            _view.toggleButton.isChecked = false
        }
        else if(view==_view.countText){
           _view.toggleButton.isChecked = true
       }
    }

    /**
     * Sends an edited note. In airplane mode it shows the offline toast and, since isConnected
     * stays false, also reloads the parent's tab. Without a usable transport it only reloads the
     * parent's tab.
     */
    fun editNoteServiceCall(request: EditNoteRequest?) {
        if (context != null) {
            var isConnected = false
            val isAirplaneModeOn = Settings.Global.getInt(
                requireContext().contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0
            if (isAirplaneModeOn) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(requireContext(), 1))
            } else {

                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities != null && (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnectedOrConnecting
                }
            }
            if (isConnected) {
                // layoutTwo and layoutThree swap while the request runs. They swap back only when
                // a non-null response arrives.
                _dialogViewEditNote.layoutTwo.visibility = View.GONE
                _dialogViewEditNote.layoutThree.visibility = View.VISIBLE
                // The request runs on the IO dispatcher. All view work and toasts move back to the
                // main thread through withContext(Dispatchers.Main).
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val repository = MSVGoApplication.getRepository(activity?.application as MSVGoApplication)!!
                        // A null request sends nothing and leaves response null, so no main-thread
                        // block runs afterwards.
                        val response = request?.let { repository.editChapterNotes(it) }

                        if (response != null) {
                            withContext(Dispatchers.Main) {
                                _dialogViewEditNote.layoutTwo.visibility = View.VISIBLE
                                _dialogViewEditNote.layoutThree.visibility = View.GONE
                                val description = response.message
                                // Only code 200 closes the editor and reloads. Other codes only
                                // toast the server message, and only when it is present, so the
                                // dialog stays open for another try.
                                if (response.code == 200) {
                                    if (description != null) {
                                        ToastMessage(requireContext(), description)
                                    }
                                    alertDialogEditNote.dismiss()
                                    // Passing true leaves the switch unchecked, so after an edit
                                    // the private list is loaded whatever side was showing before.
                                    updateNoteTypeTabs(true)
                                    reloadNotes()
                                } else {
                                    if (description != null) {
                                        ToastMessage(requireContext(), description)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions, including a null repository, are logged on the main thread,
                        // and only while the fragment still has a context.
                        withContext(Dispatchers.Main) {
                            context?.let { AppHelper.logException(e, it) }
                        }
                    }
                }
            } else {
                refreshParentResource()
            }
        }
    }


    /**
     * Saves a new note. b goes into the request's image field, noteText into imageText, and a null
     * noteType is sent as an empty privacy value.
     */
    fun saveNote(b:String, noteText:String, noteType:String?){

        if (context != null) {
            var isConnected = false
            val isAirplaneModeOn = Settings.Global.getInt(
                requireContext().contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0
            if (isAirplaneModeOn) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(requireContext(), 1))
            } else {

                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities != null && (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnectedOrConnecting
                }
            }
            if (isConnected) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val repository = MSVGoApplication.getRepository(activity?.application as MSVGoApplication)!!
                        val config = SaveNoteRequest()
                        // The chapter, book, subject, board and grade come from SessionData, so
                        // they describe whatever chapter the session holds when the save runs.
                        config.chapterId = SessionData.chapterId
                        config.image = b
                        config.imageText = noteText
                        config.privacy = noteType ?: ""
                        config.bookId = SessionData.bookId
                        config.bookName = SessionData.bookName
                        config.subjectId = SessionData.subjectId
                        config.boardName = SessionData.board
                        config.gradeName = SessionData.grade
                        // Sends the assembled request through the repository and waits on the IO
                        // dispatcher for the response.
                        val response = repository.getChapterNotes(config)

                        if (response != null) {
                            withContext(Dispatchers.Main) {

                                // The "Chapter note added" event is logged only for code 200, and
                                // it records the note type alongside the session fields.
                                if (response.code == 200) {
                                    val eventData: MutableMap<String, Any?> = LinkedHashMap()
                                    eventData["Board"] = "${SessionData.board}"
                                    eventData["Grade"] = "${SessionData.grade}"
                                    eventData["Chapter Name"] = SessionData.chapterName
                                    eventData["Type"] = noteType
                                    EventLogger.logEvent(
                                        "Chapter note added",
                                        eventData
                                    )
                                }
                                // Hides panelB and shows panelF again, then closes the add dialog,
                                // whatever the response code.
                                _dialogViewAddNote.panelB.visibility = View.GONE
                                _dialogViewAddNote.panelF.visibility = View.VISIBLE

                                try {
                                    alertDialogAddNote.dismiss()
                                }catch (ex:java.lang.Exception){

                                }
                                val description = response.message
                                if (response.code == 200) {
                                    if (description != null) {
                                        ToastMessage(requireContext(), description)
                                    }
                                    // Reloads whichever side the switch already shows. A checked
                                    // switch calls updateNoteTypeTabs(false), which keeps it
                                    // checked, and an unchecked one calls
                                    // updateNoteTypeTabs(true), which keeps it unchecked.
                                    if(_view.toggleButton.isChecked){
                                        updateNoteTypeTabs(false)
                                        reloadNotes()
                                    }else{
                                        updateNoteTypeTabs(true)
                                        reloadNotes()
                                    }


                                } else {
                                    if (description != null) {
                                        ToastMessage(requireContext(), description)
                                    }
                                }
                            }

                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            context?.let { AppHelper.logException(e, it) }
                        }
                    }
                }
            } else {
                // Without a usable transport, the add dialog's panels go back to their idle state
                // before the parent's tab reloads.
                _dialogViewAddNote.panelB.visibility = View.GONE
                _dialogViewAddNote.panelF.visibility = View.VISIBLE
                refreshParentResource()
            }
        }

    }

    /**
     * Picks both getNotes arguments from view state. The switch chooses the side, checked for
     * "public" and unchecked for "private". The separator's visibility chooses needToShowTabs,
     * visible for false and hidden for true. After onViewCreated, with the switch unchecked, this
     * gives getNotes(chapterId, "private", false).
     */
    fun reloadNotes() {
        if(_view.separator.visibility == View.VISIBLE){
            if (_view.toggleButton.isChecked){
                getNotes(SessionData.chapterId, "public",false)
            }else{
                getNotes(SessionData.chapterId, "private",false)
            }

        }else{
            if(_view.toggleButton.isChecked){
                getNotes(SessionData.chapterId, "public", true)
            }else{
                getNotes(SessionData.chapterId, "private", true)
            }

        }
    }

    /**
     * Handles results by request code: 301 for a camera uri, 300 for a picked image to crop, 100
     * for the viewer closing, 700 for a captured photo and 203 for a crop result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 301) {
            imageUri = camera

        }else if ((resultCode == Activity.RESULT_OK) && (requestCode == 300)) {
            if (data != null) {
                // Opens and immediately closes a stream on the picked uri. If the uri cannot be
                // opened, this throws before the crop starts.
                requireActivity().contentResolver.openInputStream(data.data!!)?.close()

                val result = CropImage.activity(data.data)

                // Starts the crop screen with a fixed 1:1 aspect ratio, with this fragment
                // receiving the result.
                result.setAspectRatio(1, 1)
                result.start(requireActivity(),this)
            }
        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            reloadNotes()
        }else if (requestCode == 700 && resultCode == Activity.RESULT_OK && data != null) {

            // The extra holds a directory path. The photo is expected as profile.jpg inside that
            // directory.
            val encode = data.extras?.get("PROCESSED_BITMAP") as String


            val parentView = context as Activity
            val parentDialog = parentView.findViewById<ViewGroup>(android.R.id.content)
            val inflater = LayoutInflater.from(context)
            _dialogViewAddNote = DataBindingUtil.inflate(inflater,R.layout.layout_add_note,parentDialog,false)
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(_dialogViewAddNote.root)
            alertDialogAddNote = builder.create()
            val window = alertDialogAddNote.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // The add dialog opens with panelC hidden and panelD shown.
            _dialogViewAddNote.panelC.visibility = View.GONE
            _dialogViewAddNote.panelD.visibility = View.VISIBLE
            _dialogViewAddNote.input.setText("")
            try {
                // Switches the preview to a software layer. Any exception from the call is ignored
                // so the dialog still opens.
                _dialogViewAddNote.leadingIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }catch (ex:Exception){

            }
            // If profile.jpg is missing, only a toast appears and no dialog is shown. The parent's
            // no-internet dialog is still dismissed below.
            val directory=File(encode,"profile.jpg")
            if (!directory.exists()) {
                ToastMessage(requireContext(), "Image stored not accessible")
            }else {
                val bitmap = BitmapFactory.decodeFile(directory.getAbsolutePath())
                val baos = ByteArrayOutputStream()
                try {
                    image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                }catch (ex:Exception){
                    compressBitmap(bitmap)?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                }
                val mediaData = baos.toByteArray()
                val imageSize = baos.toByteArray().size
                // JPEG at quality 100, then Base64.DEFAULT. That flag inserts line breaks into the
                // encoded text.
                val resultS = Base64.encodeToString(mediaData, Base64.DEFAULT)
                encodedImage = resultS
                _dialogViewAddNote.leadingIcon.setImageBitmap(bitmap)
                _dialogViewAddNote.leadingIcon.invalidate()
                // The listener is attached before the switch is checked at 712, so that change
                // reaches it whenever the switch starts unchecked.
                _dialogViewAddNote.toggleButton.setOnCheckedChangeListener(VisibilityCheckListener(this, 1))

                _dialogViewAddNote.toggleButton.isChecked = true
                _dialogViewAddNote.toggleButton.setOnClickListener {
                }
                _dialogViewAddNote.labelOne.setOnClickListener {
                }
                _dialogViewAddNote.panelF.setOnClickListener {

                    val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = requireActivity().currentFocus
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                }
                _dialogViewAddNote.panelE.setOnClickListener {
                    val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = requireActivity().currentFocus
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                }
                _dialogViewAddNote.labelTwo.setOnClickListener {
                    val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = requireActivity().currentFocus
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                }
                _dialogViewAddNote.panelA.setOnClickListener {

                    val imm = requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = requireActivity().currentFocus
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                }



                // Close, continue, save, retake, and the private and public labels.
                _dialogViewAddNote.trailingIcon.setOnClickListener(DialogClickListener2(this, 2))
                // DialogClickListener2 takes a mode number from 2 to 7 for these six controls. The
                // report dialog uses 0 and 1, so each number selects one action.
                _dialogViewAddNote.panelD.setOnClickListener(DialogClickListener2(this, 3))
                _dialogViewAddNote.panelF.setOnClickListener(DialogClickListener2(this, 4))
                _dialogViewAddNote.panelE.setOnClickListener(DialogClickListener2(this, 5))
                _dialogViewAddNote.labelTwo.setOnClickListener(DialogClickListener2(this, 6))
                _dialogViewAddNote.labelThree.setOnClickListener(DialogClickListener2(this, 7))

                // The dialog is shown only after every listener is attached, so no control can be
                // tapped before it is wired.
                alertDialogAddNote.show()
                val window = alertDialogAddNote.window!!
                window.setDimAmount(0.5f)

                alertDialogAddNote.setCanceledOnTouchOutside(false)

            }
            // Requires a ChapterResourceFragment parent, because the cast throws otherwise. It
            // runs whether or not the photo file existed.
            val parentFragment = parentFragment as ChapterResourceFragment
            parentFragment.noInternetDialog?.dialog?.dismiss()
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 203 && data != null) {
            // Reads the crop result from the extra CROP_IMAGE_EXTRA_RESULT. The uri is copied into
            // imageUri after 500 ms on the looper of the thread that runs this method.
            val result = data.getParcelableExtra<CropImage.ActivityResult?>("CROP_IMAGE_EXTRA_RESULT")
            Handler().postDelayed({
                imageUri = result?.uri
            },500)


        }

    }

    /**
     * Encodes the bitmap once at quality 100 to measure its size in whole KB, then encodes it
     * again at the chosen quality and decodes the bytes into a new bitmap. For example, 12,000 KB
     * is over 10,240, so quality becomes 50, while 3,000 KB stays at 100. decodeStream returns
     * null if the bytes cannot be decoded.
     */
    fun compressBitmap(bitmap: Bitmap): Bitmap? {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val imageSizeKb = outputStream.toByteArray().size / 1024
        val maxSizeKb = 10 * 1024 // 10 MB in kilobytes

        // Adjust the quality based on the image size
        val quality = if (imageSizeKb > maxSizeKb) {
            50
        } else {
            100
        }
        // Reset the output stream before compressing again
        outputStream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val compressedBitmap = BitmapFactory.decodeStream(
            ByteArrayInputStream(outputStream.toByteArray()), null, null
        )
        return compressedBitmap
    }

    /**
     * Fetches all notes of the chapter in one call. noteType and needToShowTabs only decide how
     * the list is built afterwards. Airplane mode shows the offline toast and skips the fetch.
     */
    fun getNotes(chapterId: String, noteType:String, needToShowTabs:Boolean){
         if (context != null) {
            var isConnected = false
            val isAirplaneModeOn = Settings.Global.getInt(
                requireContext().contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0
            // In airplane mode the toast appears and the fetch is skipped. A lack of transport
            // with airplane mode off skips the fetch silently, and no branch here reloads the
            // parent.
            if (isAirplaneModeOn) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(requireContext(), 1))
                isConnected = false
            } else {

                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities != null && (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnectedOrConnecting
                }
            }
            if (isConnected) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val repository = MSVGoApplication.getRepository(activity?.application as MSVGoApplication)!!
                        // Runs on the IO thread and overwrites the shared field. A null result
                        // throws at !!, and the catch below logs it.
                        notesResponse = repository.getChapterNotesList(chapterId)!!
                        if (notesResponse != null) {
                            withContext(Dispatchers.Main) {
                                val response = notesResponse
                                // For code 200 the list is built for the requested side. A
                                // non-empty side also makes the recycler visible first. An empty
                                // side keeps the recycler's current visibility.
                                if (response != null && response.code == 200) {
                                    if (noteType.equals("public")) {
                                        if (response.data?.publicItems?.isEmpty() == true) {
                                            response.data?.let { setupNotesList(it, needToShowTabs, noteType) }
                                        } else {
                                            _view.recyclerView.visibility = View.VISIBLE
                                            response.data?.let { setupNotesList(it, needToShowTabs, noteType) }
                                        }
                                    } else {
                                        if (response.data?.privateItems?.isEmpty() == true) {
                                            response.data?.let { setupNotesList(it, needToShowTabs, noteType) }
                                        } else {
                                            _view.recyclerView.visibility = View.VISIBLE
                                            response.data?.let { setupNotesList(it, needToShowTabs, noteType) }
                                        }
                                    }
                                } else if (response != null) {
                                    response.message?.let { ToastMessage(requireContext(), it) }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            context?.let { AppHelper.logException(e, it) }
                        }
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a two-column grid. With fromTab true it filters notesResponse's items down to those
     * with status 1. With fromTab false it uses the parameter's items unfiltered. For example,
     * private items with statuses 1, 0 and 1 show two notes on the tab path and three on the other
     * path.
     */
    fun setupNotesList(
        resourcesResponse: NotesData,
        fromTab:Boolean,
        noteType: String
    ) {
        val layoutManager = GridLayoutManager(context, 2)
        if(fromTab){

            val noteList:MutableList<NoteItem> = ArrayList()
            val receivedNProtes = notesResponse?.data
            if (receivedNProtes != null) {
                val notesSource = if (noteType == "public") receivedNProtes.publicItems else receivedNProtes.privateItems
                if (notesSource != null) {
                    for (notes in notesSource) {
                        if (notes.status == 1) {
                            noteList.add(notes)
                        }
                    }
                }
            }
            // In this path the adapter's last argument is "public" for either side.
            val adapter = NotesAdapter(noteList, this,fromTab,"public")
            val recyclerView = _view.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)


            // Keeps up to 20 off-screen item views ready for reuse before they go back to the
            // shared pool.
            recyclerView.setItemViewCacheSize(20)
            recyclerView.isDrawingCacheEnabled = true
            recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

            // Set the adapter to the RecyclerView
            recyclerView.adapter = adapter
        }else {
            val notesSource = if (noteType == "public") resourcesResponse.publicItems else resourcesResponse.privateItems
            // If the chosen side is null, the adapter is null, and setting it clears the grid.
            val adapter = notesSource?.let {
                NotesAdapter(
                    it, this,
                    fromTab, if (noteType == "public") "public" else "private"
                )
            }

            val recyclerView = _view.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)


            recyclerView.setItemViewCacheSize(20)
            recyclerView.isDrawingCacheEnabled = true
            recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

            // Set the adapter to the RecyclerView
            recyclerView.adapter = adapter
        }
    }
    /**
     * true unchecks the switch and gives emptyText the colour #25BEC1, and false checks it and
     * gives that colour to countText. The switch is set before the new listener is attached. On a
     * real change, the listener from the previous call therefore still fires, calling this method
     * again with the same result and then reloadNotes. The first call, from onViewCreated, finds
     * no listener.
     */
    fun updateNoteTypeTabs(public:Boolean) {
        if (public) {
            _view.toggleButton.isChecked = false
            _view.emptyText.setTextColor(Color.parseColor("#25BEC1"))
            _view.countText.setTextColor(Color.parseColor("#797F89"))

        } else {
            _view.toggleButton.isChecked = true
            _view.emptyText.setTextColor(Color.parseColor("#797F89"))
            _view.countText.setTextColor(Color.parseColor("#25BEC1"))
        }
        // A later switch (the labels set it) recolours the labels and loads that list.
        _view.toggleButton.setOnCheckedChangeListener { _, checked ->
            updateNoteTypeTabs(!checked)
            reloadNotes()
        }

    }

    /**
     * OK runs the given listener, and Cancel has none, so it only closes the dialog.
     */
    private fun showMessageDialog(message: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton(resources.getString(R.string.text_ok_note), listener)
        builder.setNegativeButton(resources.getString(R.string.text_cancel_note), null)
        builder.create().show()
    }

}
