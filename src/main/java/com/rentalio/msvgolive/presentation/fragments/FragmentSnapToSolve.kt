/*
 * Hosts the snap-to-solve screen: a WebView showing a token-bearing page, and a dialog that
 * uploads a captured question photo tagged with a chosen book or curriculum subject. onViewCreated
 * snapshots the home book data, configures and loads the WebView and, when an image directory is
 * passed in, re-encodes its profile.jpg to Base64 and opens the dialog. The selection callbacks
 * store the chosen subject, and saveQuestion sends photo and subject off the main thread, then
 * hands the response to saveBookQuestion or saveCurriculumQuestion. One test, an empty books list,
 * decides between books and curricula, and it is applied the same way when the dialog is built and
 * when saving. The page calls back through the methods exposed to JavaScript as Android, and
 * back-key presses arrive over EventBus between onCreateView and onDestroyView.
 */
package com.rentalio.msvgolive.presentation.fragments

import app.firebase.CoreUtils
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pages.PageType
import app.fragments.AddNoteClickListener
import app.fragments.BaseFragment
import app.fragments.PermissionSettingsClickListener
import app.fragments.PersistentBottomSheetFragment
import app.fragments.ShortLinkLambda
import app.fragments.SnapToSolveResultListener
import app.fragments.SolveWebViewClient
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.camera.CarmeraActivity
import app.databinding.ListLayoutBinding
import app.databinding.WebProgressBindingBase
import app.listeners.SnapSelectListener as BookSelectionListener
import app.listeners.BottomSheetListener as CurriculumSelectionListener
import app.navigation.NavigationListener
import app.fragments.ContextToastTask
import app.TaskDispatcher
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsTracker
import app.analytics.KeyEvent2
import com.google.android.gms.tasks.TaskExecutors
import app.prefs.AppFlags
import app.prefs.AppSession
import app.prefs.AppState2
import app.prefs.HomeDataStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.model.Book
import app.model.CourseInfo
import app.model.HomeApiResponse
import app.ui.callbacks.EventBusPoster
import app.ui.callbacks.RecyclerViewConfigurer
import app.analytics.WebViewEvent
import app.chapterlist.SnapBookAdapter
import app.chapterlist.SnapChapterAdapter

/**
 * Implements both selection listeners, so the dialog adapters, which are handed this fragment, can
 * report the picked book or curriculum back to it.
 */
class FragmentSnapToSolve : BaseFragment(), View.OnClickListener,
    CurriculumSelectionListener, BookSelectionListener {
    /**
     * Set in onAttach from the hosting activity and cleared in onDetach, so host?.navigateTo does
     * nothing once the fragment is detached.
     */
    private var host: NavigationListener? = null
    /**
     * Built only in onViewCreated when a non-empty image path arrives; saveQuestion and the save
     * helpers use it, so they must run only after that dialog exists or the lateinit access
     * throws.
     */
    lateinit var dialogViewAddNote: ListLayoutBinding
    /**
     * Created together with dialogViewAddNote; the save helpers dismiss it after a successful
     * upload.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * One entry per subject, filled in onViewCreated; stays empty when the home data has no usable
     * list.
     */
    private var uniqueBooks = mutableListOf<Book>()
    private var uniqueCurricula = mutableListOf<CourseInfo>()
    /**
     * Null until something is picked; saveQuestion sends nothing while the selection for its
     * branch is null.
     */
    @JvmField var selectedBook: Book? = null
    @JvmField var selectedCurriculum: CourseInfo? = null
    /**
     * Snapshot of HomeDataStore.bookData taken in onViewCreated; an empty books list in it
     * switches both the dialog and the upload to curricula.
     */
    @JvmField var bookData: HomeApiResponse? = null
    /**
     * Path segments appended to AppSession.baseUrl in tokenUrl: s2sPath for the normal page,
     * questionPath when LOAD_S2S_RAIL is set.
     */
    private var s2sPath = "s2s-mobile-new"
    private var questionPath = "top-question-koonzi"

    /**
     * Registered at construction because result launchers must exist before the fragment starts;
     * in this class it only launches the text-share chooser in openSharePopup, and its result goes
     * to SnapToSolveResultListener mode 0.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SnapToSolveResultListener(this, 0)
    )

    /**
     * Sends a "Question asked" event with board, grade, ask method and subject. Board and Grade
     * are built by string concatenation, so a missing userInfo gives the text "null" rather than
     * an empty value. Ask method comes from the userPhoto preference and stays empty when that key
     * is absent or blank; a failing read is printed and also leaves it empty. Runs on the IO
     * dispatcher from saveQuestion, and requireContext throws if the fragment has detached by
     * then.
     */
    fun trackQuestionAsked(subject: String){
        val eventParams: HashMap<String?, Any?> =
            java.util.LinkedHashMap()
        eventParams["Board"] = "" + AppState2.userInfo?.boardName
        eventParams["Grade"] = "" + AppState2.userInfo?.gradeName
        val context = requireContext()
        var mode: String? = ""
        try {
            val s = context.getSharedPreferences("userPhoto", Context.MODE_PRIVATE)
            val value = s.getString("userPhoto", "")
            if (value != "") {
                mode = value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        eventParams["Ask method"] = "$mode"
        eventParams["Subject"] = subject
        AnalyticsTracker.AnalyticsLogger.trackEventWithAttributes(
            "Question asked",
            eventParams
        )
    }
    /**
     * Uploads encodedImage with the selected subject. The first test reads the airplane-mode
     * setting: isOnline is true only when it is 0, meaning airplane mode is off; otherwise a
     * ContextToastTask is posted to the main looper and nothing is sent. With airplane mode off
     * but no connected network, the method returns without any message.
     */
    fun saveQuestion() {

        val context = context ?: return

        val isOnline = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) == 0

        if (!isOnline) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
        }

        // On Q and later an active network must have cellular, Wi-Fi or Ethernet transport; no
        // active network gives null capabilities and so false. Below Q the deprecated NetworkInfo
        // must be connected or connecting.
        val connectedToNetwork = isOnline && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
            networkInfo?.isConnectedOrConnecting == true
        }


        if (connectedToNetwork) {

            // Hides the footer and shows progress while the request runs; the null-response
            // branches below and both save helpers put them back.
            dialogViewAddNote.footerLayout.visibility = View.GONE
            dialogViewAddNote.progressBar.visibility = View.VISIBLE

            // The call runs on Dispatchers.IO inside lifecycleScope, so it stops with the
            // fragment's lifecycle; any exception, including a failed cast of the application or a
            // null component from getAppComponent, is handed to reportSaveError on the main
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val component =
                        (activity?.application as MSVGoApplication).getAppComponent()!!

                    // Only an empty, non-null books list takes the curriculum path; a null
                    // bookData or null books list falls to the book branch, matching how the
                    // dialog's adapter was chosen.
                    if (bookData?.books?.isEmpty() == true) {
                        selectedCurriculum?.let { course ->
                            trackQuestionAsked(course.subjectName)
                        }
                        // With no selection the response is null, no request is made and the
                        // footer is shown again.
                        val response = selectedCurriculum?.let {
                            component.saveSnapQuestion(
                                it,
                                encodedImage,
                                AppSession.sessionId
                            )
                        }
                        // UI updates go back to the main thread
                        if (response != null) {
                            withContext(Dispatchers.Main) {
                                saveCurriculumQuestion(response)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                dialogViewAddNote.footerLayout.visibility = View.VISIBLE
                                dialogViewAddNote.progressBar.visibility = View.GONE
                            }
                        }
                    } else {
                        // Book branch mirrors the curriculum one, tagging the event with
                        // subject_name and passing a non-null response to saveBookQuestion.
                        selectedBook?.let { course ->
                            trackQuestionAsked(course.subject_name)
                        }
                        val response = selectedBook?.let {
                            component.saveSnapQuestion(
                                it,
                                encodedImage,
                                AppSession.sessionId
                            )
                        }
                        if (response != null) {
                            withContext(Dispatchers.Main) {
                                saveBookQuestion(response)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                dialogViewAddNote.footerLayout.visibility = View.VISIBLE
                                dialogViewAddNote.progressBar.visibility = View.GONE
                            }
                        }
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        reportSaveError(e)
                    }
                }
            }


        }
    }
    /**
     * OK runs the given listener; Cancel has no listener, so it only closes the dialog.
     */
    private fun showAlertDialog(message: String, listener: DialogInterface.OnClickListener) {
        val alertDialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", listener)
            .setNegativeButton("Cancel", null)
            .create()
        alertDialog.show()
    }

    /**
     * Request code for the three-permission request in onClick, matched again in
     * onRequestPermissionsResult.
     */
    @JvmField val requestCodePermissions = 200


    /**
     * Reached from onClick once all three permissions are already granted, or from
     * onRequestPermissionsResult after they are granted.
     */
    fun showImageSourceDialog() {
        val sheetFragment = PersistentBottomSheetFragment(this)
        sheetFragment.show(requireFragmentManager(), sheetFragment.tag)
    }

    /**
     * Request code 700 is the one onActivityResult accepts, so the processed image path from
     * CarmeraActivity comes back there; the slide animation is applied to the hosting activity.
     */
    override fun openCameraActivity() {
        val intent = Intent(requireActivity(), CarmeraActivity::class.java)
        intent.putExtra("checkPremium", true)
        startActivityForResult(intent, 700)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // The photo taken from this screen opens the question dialog for it.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must hold; a cancelled capture, another request code or a missing
        // intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 700 && data != null)
            (context as HomeActivity).processImage(data.getStringExtra("PROCESSED_BITMAP"), false, "", "")
    }

    // Upload: the camera screen opens on its gallery pick; the cropped photo comes back as 700 above.
    override fun dismissBottomSheet() =
        startActivityForResult(Intent(requireActivity(), CarmeraActivity::class.java).putExtra("pickImage", true), 700)

    // A saved question counts against the day; the sheet says how many are left.
    fun showQuestionsLeft() {
        // No sheet is shown when no user is loaded.
        val user = AppState2.userInfo ?: return
        // The count is raised locally before the sheet text is built, so the remaining number
        // already includes this question; a missing s2s block shows a daily limit of 0.
        user.todayQueries++
        val sheet = ShowLimitExceededBottomSheet()
        sheet.arguments = Bundle().apply {
            putString("FIRST_TEXT", getString(R.string.text_questions_left, user.remainingLimit(), user.s2s?.dailyLimit ?: 0))
            putString("BUTTON_TEXT", getString(R.string.text_ok_note))
        }
        sheet.show(requireFragmentManager(), "ShowLimitExceededBottomSheet")
    }

    override fun showCameraError() {
        // The camera is never set up in this fragment.
        throw UninitializedPropertyAccessException("lateinit property camera has not been initialized")
    }

    /**
     * Built once, on first access, which is the loadUrl in onViewCreated; reloads after a save
     * reuse this string even though AppFlags.questionUrl is cleared right after that first load.
     * With LOAD_S2S_RAIL it is the questionPath page with query set to TOKEN_ID_IMAGE, printed as
     * null when that argument is absent. With no pending question URL it is baseUrl +
     * "s2s-mobile-new?" + token part + "&share_button_s2s=true". Otherwise the question parameter
     * from ques_no_url is inserted before the share flag.
     */
    val tokenUrl: String by lazy {
        var url = ""
        val image = requireArguments().getString("TOKEN_ID_IMAGE")
        if (requireArguments().getBoolean("LOAD_S2S_RAIL")) {
            url =
                (AppSession.baseUrl + questionPath + "?"
                        + String.format(getString(R.string.token_url), AppState2.clientId)) + "&" +
                        String.format("query=%s", image)
        } else if (AppFlags.questionUrl.isNullOrEmpty()) {
            url = (AppSession.baseUrl + s2sPath + "?"
                    + String.format(getString(R.string.token_url), AppState2.clientId)) + "&" +
                    String.format(
                        "share_button_s2s=%s",
                        "true"
                    )
        } else {
            url = (AppSession.baseUrl + s2sPath + "?"
                    + String.format(
                getString(R.string.token_url), AppState2.clientId
            )
                    + "&" + String.format(
                getString(R.string.ques_no_url),
                AppFlags.questionUrl
            )) +
                    "&" + String.format(
                "share_button_s2s=%s",
                "true"
            )
        }
        url
    }

    lateinit var binding: WebProgressBindingBase
    /**
     * Appended after a space to the text shared by openSharePopup; empty by default.
     */
    var shareFooter = ""
    /**
     * Base64 of the re-encoded photo, set in onViewCreated and uploaded by saveQuestion; stays
     * empty when profile.jpg is missing.
     */
    private var encodedImage = ""
    var isReady = false

    @JavascriptInterface
    fun askQuestionButtonTap() = requireActivity().runOnUiThread {
        AppFlags.askQuestionTapped = true
        Navigation.findNavController(binding.webView).navigateUp()
    }

    /**
     * Only posts WebViewEvent(200) on the default EventBus; no view is touched here.
     */
    @JavascriptInterface
    fun fullScreen() {
        println("JavaScript Called fullScreen")
        EventBus.getDefault().post(WebViewEvent(200))
    }

    /**
     * onBackPressed must run on the UI thread; activity is read again inside the block, so nothing
     * happens if the fragment has detached by then.
     */
    @JavascriptInterface
    fun invokeBackPress() {
        activity?.runOnUiThread { activity?.onBackPressed() }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * NavigationListener.
     */
    override fun onAttach(context: Context) {
        host = context as NavigationListener
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Only clicks on imageView are handled. On API 23 and later all three permissions must report
     * 0, which is PERMISSION_GRANTED, to open the source sheet at once; otherwise all three are
     * requested together. Older releases grant permissions at install, so the sheet opens
     * directly.
     */
    override fun onClick(v: View?) {
        if (v == binding.imageView) {
            if (Build.VERSION.SDK_INT >= 23) {
                val permissionCheckSD = ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                val permissionCheck =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        "android.permission.CAMERA"
                    )
                val permissionCheckW =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                if (permissionCheckSD == 0 && permissionCheck == 0 && permissionCheckW == 0) {
                    showImageSourceDialog()
                } else {
                    requestPermissions(
                        arrayOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ), requestCodePermissions
                    )
                }
            } else {
                showImageSourceDialog()
            }
        }
    }

    /**
     * Registration here is paired with unregister in onDestroyView; the view can be recreated, and
     * EventBus throws if the same subscriber registers twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_snap_layout, container, false)
        EventBus.getDefault().register(this)
        binding.imageView.setOnClickListener(this)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The back key is forwarded to the page's onAndroidBackButtonPress script function, so the
     * page decides what back means.
     */
    @Subscribe
    fun onKeyEvent(keyEvent: KeyEvent2) {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
            binding.webView.evaluateJavascript("javascript:onAndroidBackButtonPress();", null)
        }
    }

    /**
     * Results come in the order requested in onClick: read storage, camera, write storage, so
     * indexes 0 to 2 map to those. Only all three granted opens the sheet. Otherwise, on API 23
     * and later, the same message is shown; if the system would show no rationale for any one of
     * the three, OK uses PermissionSettingsClickListener mode 1, else mode 0.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodePermissions && grantResults.isNotEmpty()) {
            val isPermissionGranted = grantResults[0] == 0
            val isPermissionGranted2 = grantResults[1] == 0
            val isPermissionGranted3 = grantResults[2] == 0

            if (isPermissionGranted && isPermissionGranted2 && isPermissionGranted3) {
                showImageSourceDialog()
            } else if (Build.VERSION.SDK_INT >= 23) {
                if (!shouldShowRequestPermissionRationale("android.permission.CAMERA") || !shouldShowRequestPermissionRationale(
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) || !shouldShowRequestPermissionRationale(
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    showAlertDialog(
                        "You denied msvgo app to access camera/media.You can change this by allowing camera/media access from settings",
                        PermissionSettingsClickListener(this, 1)
                    )
                } else {
                    showAlertDialog(
                        "You denied msvgo app to access camera/media.You can change this by allowing camera/media access from settings",
                        PermissionSettingsClickListener(this, 0)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests a short dynamic link tagged S2S_QUESTION_LISTING; both callbacks run on the
        // main thread, success through SnapToSolveResultListener mode 1.
        val request = CoreUtils.getDynamicLinks(Firebase)
        val dynamicLink =
            "?campaign_name=S2S_QUESTION_LISTING"
        CoreUtils.buildShortDynamicLink(request, ShortLinkLambda(dynamicLink))
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                SnapToSolveResultListener(this, 1)
            )
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, TaskDispatcher.renderCallback)
        try {
            bookData = HomeDataStore.bookData

            // distinctBy keeps the first entry for each subject, so Math, Math, Physics gives
            // Math, Physics. When bookData or its list is null, casting null to MutableList throws
            // and the catch leaves an empty list; curricula below follow the same rule.
            try {
                uniqueBooks = bookData?.books
                    ?.distinctBy { it.subject_name } as MutableList<Book>
            } catch (e: Exception) {
                uniqueBooks = mutableListOf()
            }

            try {
                uniqueCurricula = bookData?.curriculum
                    ?.distinctBy { it.subjectName } as MutableList<CourseInfo>
            } catch (e: Exception) {
                uniqueCurricula = mutableListOf()
            }
        } catch (e : Exception){
            e.printStackTrace()
        }

        try {
            binding.webView.apply {

                // Remote debugging of the page is turned on only for debuggable builds.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )

                // JavaScript must be on for the page to reach the Android bridge methods in this
                // class.
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // Add javascript interface usage triggered from any holding page javascript.
                addJavascriptInterface(
                    this@FragmentSnapToSolve,
                    "Android"
                ) // Interface name for accessing functions.

                settings.loadWithOverviewMode = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.pluginState = WebSettings.PluginState.ON
                settings.javaScriptCanOpenWindowsAutomatically
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                // No cache, together with clearCache and clearHistory below, makes each load fetch
                // the page again.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)
                settings.allowFileAccess = true
                settings.allowContentAccess = true
                settings.setAppCacheEnabled(false)
                @Suppress("DEPRECATION")
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.pluginState = WebSettings.PluginState.ON
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                clearCache(true)
                clearHistory()

                this.setInitialScale(1)

                //enable scroll bar
                this.isVerticalScrollBarEnabled = false
                this.isHorizontalScrollBarEnabled = true
                this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                // The later assignment wins, so scroll bars use the outside overlay style.
                this.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                this.isScrollbarFadingEnabled = true
                this.isFocusable = true
                this.isFocusableInTouchMode = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (e : Exception){

        }
        // The client is set before loadUrl so it sees the first load; tokenUrl is evaluated here,
        // while AppFlags.questionUrl still holds any pending question.
        binding.webView.webViewClient = SolveWebViewClient(this)
        binding.webView.loadUrl(tokenUrl)
        // Cleared so the next fragment that builds tokenUrl takes the share-flag-only branch.
        AppFlags.questionUrl = ""
        binding.imageView.visibility = View.GONE
        // PROCESSED_BITMAP holds a directory: an empty string only logs, null skips the dialog,
        // and any other value opens it with profile.jpg from that directory.
        val imagePath = arguments?.getString("PROCESSED_BITMAP")

        host?.navigateTo(PageType.CHAPTER_LISTING)

        if (imagePath.equals("")) {
            Log.d("BLANK_IMAGE", "PREVIOUS QUESTION")
        } else if (imagePath != null) {
            // The binding takes layout params from the activity's content view but is not attached
            // to it; the AlertDialog hosts it.
            val viewGroup = (context as Activity).findViewById<ViewGroup>(android.R.id.content)
            dialogViewAddNote = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_add_snap, viewGroup, false
            )
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(dialogViewAddNote.root)
            alertDialog = builder.create()
            val window = alertDialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialogViewAddNote.contentLayout.visibility = View.VISIBLE
            try {
                dialogViewAddNote.firstImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            } catch (e: Exception) {
            }
            dialogViewAddNote.secondImage.setOnClickListener(AddNoteClickListener(this, 0))
            dialogViewAddNote.footerLayout.setOnClickListener(AddNoteClickListener(this, 1))
            // DEFAULT_SUBJECT goes to the adapter, or an empty string when absent.
            val subject = arguments?.getString("DEFAULT_SUBJECT")
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            var adapter2: RecyclerView.Adapter<*>? = null
            // Same empty-books test as saveQuestion, so the list shown matches the selection the
            // upload reads: curricula through SnapChapterAdapter, otherwise books through
            // SnapBookAdapter.
            if (bookData?.books?.isEmpty() == true) {
                val chapterList = uniqueCurricula
                if (subject != null) {
                    adapter2 = SnapChapterAdapter(chapterList,
                    this, subject)
                } else {
                    adapter2 = SnapChapterAdapter(chapterList,
                    this, "")
                }
                val recyclerView = dialogViewAddNote.recyclerView
                RecyclerViewConfigurer.configure(recyclerView,
                    linearLayoutManager,
                    true,
                    20,
                    true
                )
                recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                recyclerView.adapter = adapter2
            } else {
                val bookList = uniqueBooks
                adapter2 = if (subject != null) {
                    SnapBookAdapter(bookList,
                        this, subject)
                } else {
                    SnapBookAdapter(bookList,
                        this, "")
                }
                val recyclerView = dialogViewAddNote.recyclerView
                RecyclerViewConfigurer.configure(recyclerView,
                    linearLayoutManager,
                    true,
                    20,
                    true
                )
                recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                recyclerView.adapter = adapter2
            }

            val imgFile = File(imagePath, "profile.jpg")
            if (imgFile.exists()) {
                val myBitmap: Bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)

                val scaleImage = ByteArrayOutputStream()

                val baos = ByteArrayOutputStream()



                // The photo is encoded at quality 100 only to measure it. Above 10240 KB, for
                // example 12000 KB, it is encoded again at 50; otherwise again at 100. That result
                // is decoded and re-encoded at 100 into scaleImage, which becomes encodedImage.
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val quality = 100
                // Integer division rounds down, so a file of 10240 KB plus a partial kilobyte
                // still counts as 10240 and keeps quality 100.
                val fileSizeInKB = baos.toByteArray().size / 1024
                val maxFileSizeInKB = 10240
                if (fileSizeInKB > maxFileSizeInKB) {
                    baos.reset()
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                } else {
                    baos.reset()
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                }
                val bytes: ByteArray = baos.toByteArray()



                val decodedByte =
                    BitmapFactory.decodeStream(ByteArrayInputStream(bytes), null, null)
                decodedByte?.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    scaleImage
                )
                encodedImage = Base64.encodeToString(scaleImage.toByteArray(), Base64.DEFAULT)


                dialogViewAddNote.firstImage.setImageBitmap(myBitmap)
                dialogViewAddNote.firstImage.invalidate()
                val windows = alertDialog.window
                windows!!.setDimAmount(0.5f)
                // Touches outside do not close the dialog; the save helpers dismiss it after a
                // successful upload.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()

            } else {
                // With no profile.jpg only a toast appears; encodedImage stays empty and no dialog
                // opens.
                Toast.makeText(this.view?.context, "Image stored not accessible", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    /**
     * Stores the picked curriculum; null clears it, and saveQuestion then sends nothing on the
     * curriculum path.
     */
    override fun onCurriculumSelected(curriculum: CourseInfo?) {
        this.selectedCurriculum = curriculum
    }

    /**
     * Stores the picked book; null clears it, and the book path then sends nothing.
     */
    override fun onBookSelected(book: Book?) {
        this.selectedBook = book
    }

    @JavascriptInterface
    fun openSharePopup(shareURl: String, shareText: String, assetId: String) {
        try {
            val activity: HomeActivity? = context as HomeActivity?
            activity!!.onAssetShared(assetId, "s2s_solution")

            val future = Glide.with(this)
                .asBitmap()
                .load(shareURl)

            future
                .into(object : CustomTarget<Bitmap>() {

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // No-op
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {
                            // Writes the image as PNG to cacheDir/images/shareImageSolution.png,
                            // replacing any earlier share; a write failure is printed and the code
                            // below still runs.
                            val cachePath = File(requireContext().cacheDir, "images")
                            cachePath.mkdirs()
                            val fileOutputStream =
                                FileOutputStream(File(cachePath, "shareImageSolution.png"))
                            resource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                            fileOutputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            val fileWithinMyDir = File(
                                requireActivity().cacheDir, "images"
                            ).let {
                                File(
                                    it,
                                    "shareImageSolution.png"
                                )
                            }
                            // The authority is packageName + ".provider"; a provider declared with
                            // that authority and a path covering cache/images is required, or
                            // getUriForFile throws and the empty catch drops the share.
                            val contentUri = FileProvider.getUriForFile(
                                requireActivity(),
                                requireActivity().packageName + ".provider",
                                fileWithinMyDir
                            )
                            // With the file present, text plus shareFooter and the image go to a
                            // chooser; without it only the URL is shared as text/html through
                            // cameraLauncher.
                            if (fileWithinMyDir.exists()) {
                                val intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.type = "*/*"
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra(
                                    Intent.EXTRA_TEXT, shareText + " " + shareFooter
                                )
                                intent.putExtra(
                                    Intent.EXTRA_STREAM, contentUri
                                )
                                startActivity(
                                    Intent.createChooser(
                                        intent,
                                        "Select App to Share Text and Image"
                                    )
                                )
                            } else {
                                val intent2 = Intent(Intent.ACTION_SEND)
                                intent2.type = "text/html"
                                intent2.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    resources.getString(R.string.msvgo)
                                )
                                intent2.putExtra(Intent.EXTRA_TEXT, shareURl)
                                cameraLauncher.launch(
                                    Intent.createChooser(
                                        intent2,
                                        resources.getString(R.string.share_via_text)
                                    ),
                                    null
                                )
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                })
        } catch (e: Exception) {
            Log.e("FragmentSnapToSolve", "openSharePopup failed", e)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
