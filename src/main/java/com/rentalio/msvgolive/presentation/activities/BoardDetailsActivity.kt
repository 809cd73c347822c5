/*
 * Collects a user's name, role, board, grade and display language, then submits them either as a
 * new-user registration or as a profile edit, chosen by the CALL_FROM extra. onCreate builds the
 * binding and the wait dialog, then calls initViews. initViews fills the selected* fields from
 * AppState2.userInfo in edit mode, checks connectivity and starts BoardDetailsFetchJob on the IO
 * dispatcher. Board and grade taps arrive in onBoardSelected and then onClassClick, which update
 * those fields and persist them through AppHelper prefs. Submit builds a request from the fields
 * and passes the reply to ProfileSaveResultHandler or ProfileSaveErrorHandler on the main thread.
 */
package com.rentalio.msvgolive.presentation.activities

import app.chapterlist.ClassListAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.QuizBinding2
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import app.videoplayer.NoInternetDialog
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.Typefaces
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.BoardSelectionListener
import listeners.ProfileListener
import app.model.ApiStatus
import app.model.BoardResponse.Boards as Board
import app.model.UserInfo
import app.requests.UpdateProfileRequest
import app.requests.SettingsRequest
import app.requests.UserDetailsRequest
import app.fragments.ContextToastTask as AirplaneModeNotice
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.BoardDetailsTask
import app.ui.callbacks.CapitalizeTextWatcher
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.BoardDetailsFetchJob
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import java.util.Locale

/**
 * Acts as the click listener for the two language buttons, the header title and submit, and
 * receives row taps from the board list and the grade list.
 */
class BoardDetailsActivity : BaseActivity(), View.OnClickListener, BoardSelectionListener,
    ClassListAdapter.ClassClickListener, ProfileListener {
    /**
     * Assigned in onCreate before initViews runs; any method that touches it earlier throws
     * because it is lateinit.
     */
    lateinit var _view: QuizBinding2
    /**
     * A single non-cancelable wait dialog built in onCreate. The language buttons show it, and
     * callUserSettingAPI dismisses it.
     */
    var progressDialog: AlertDialog? = null
    /**
     * showGradeList indexes this with selectedPosition, so it must be assigned before the first
     * onBoardSelected call.
     */
    lateinit var boardArrayList: ArrayList<Board>


    var appState: AppState2? = null
    /**
     * Reset to false at the start of initViews. Set true in edit mode and again after a grade is
     * picked.
     */
    var canSubmit: Boolean = false
    var userDetailsDialog: NoInternetDialog? = null
    val emptyList1 = ArrayList<String?>()
    val emptyList2 = ArrayList<String>()
    var boardDetailsList = ArrayList<Board.BoardDetails>()
    var showOptions = ArrayList<Board.GradeList>()
    /**
     * selectedClass holds the grade's display value and selectedGrade its id. The board pair holds
     * a name and an id. All stay empty until a pick is made or edit mode fills them.
     */
    var selectedClass: String = ""
    var selectedGrade: String = ""
    var selectedBoardName: String = ""
    var selectedBoardId: String = ""
    /**
     * An index into boardArrayList. selectedGradePos indexes gradeList, and -1 means no grade is
     * highlighted.
     */
    var selectedPosition: Int = -1
    var selectedGradePos: Int = -1
    var selectedGradeName: String = ""

    val gradeList = ArrayList<Board.GradeList>()

    var selectedUserName: String = ""
    /**
     * Stays "Student" when userType is null or matches none of the known roles.
     */
    var selectedUserRole: String = "Student"
    /**
     * The flat row list that populateBoardList rebuilds: headers, board rows and a spacer.
     */
    val mList = arrayListOf<Board>()
    /**
     * Passed as the delay argument to AppHelper.showToast for the mandatory-field message.
     */
    val lastDelayMs: Long = 300
    /**
     * The language code captured at the end of initViews. onBackPressed compares it with the
     * current tagSeven.
     */
    var initialValue: String = ""
    /**
     * Loaded on the first getFontTypeface call. The !! throws if Typefaces returns null for the
     * font file.
     */
    private val typeface: Typeface by lazy { Typefaces.getTypeface(this, "msv_font.ttf")!! }
    val Special = "!#$%&'()*+,-./:;<=>?@[]^_`{|}~"

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Rebuilds mList from arrayList in two groups: categoryName "NCERT" first, then every
         * other board, each group in input order. Example with headers on and input [NCERT A,
         * CISCE B, ICSE C]: [header, A, spacer, header, B, C], size 6. Empty input leaves mList
         * empty.
         */
        fun populateBoardList(dashboardActivity: BoardDetailsActivity, arrayList: ArrayList<Board>) {
            dashboardActivity.mList.clear()
            val msvMahaDeptList = ArrayList<Board>()
            val unauthBoardList = ArrayList<Board>()

            for (obj in arrayList) {
                // Marks every input board as a normal row (viewType 2). Headers use 1 and the
                // spacer uses 3. The input objects themselves are changed.
                obj.viewType = 2
                if (obj.categoryName == "NCERT") {
                    msvMahaDeptList.add(obj)
                } else {
                    unauthBoardList.add(obj)
                }
            }
            var obj: Board?
            if (msvMahaDeptList.size > 0) {
                // When skipBoardHeaders is set, only the board rows and the spacer are added.
                if (!AppState2.skipBoardHeaders) {
                    val str =
                        String.format(dashboardActivity.getString(R.string.text_boards_based), "NCERT")
                    // Index 0 is the same as appending here, because mList was cleared at the top.
                    dashboardActivity.mList.add(
                        0,
                        Board(
                            "",
                            "",
                            ArrayList(),
                            false,
                            str,
                            ArrayList(),
                            1
                        )
                    )
                }
                dashboardActivity.mList.addAll(msvMahaDeptList)
                // The spacer row follows the NCERT group and is added only when that group is
                // non-empty.
                obj = Board(
                    "",
                    "",
                    ArrayList(),
                    false,
                    "",
                    ArrayList(),
                    3
                )
                dashboardActivity.mList.add(obj)

            }
            if (unauthBoardList.size > 0) {
                if (!AppState2.skipBoardHeaders) {
                    // The header for the second group is always formatted with "CISCE", whatever
                    // the categories of the boards in it.
                    val str =
                        String.format(dashboardActivity.getString(R.string.text_boards_based), "CISCE")
                    dashboardActivity.mList.add(
                        Board("", "", ArrayList(), false, str, ArrayList(), 1)
                    )
                }
                dashboardActivity.mList.addAll(unauthBoardList)
            }
            print("***headerList " + dashboardActivity.mList + "  size " + dashboardActivity.mList.size)
        }

    }
    fun hideProgress() {
        _view.progressBar.visibility = View.GONE
    }

    /**
     * Does nothing when AppHelper reports no network. Otherwise it applies the chosen language
     * locally and sends it to the server on the IO dispatcher.
     */
    fun callUserSettingAPI() {
        if (AppHelper.hasActiveNetwork(this)) {
            // The locale is applied and the texts refreshed before the request. The screen
            // therefore switches language even if the request later fails.
            AppHelper.setAppLocale(this, AppState2.userInfo?.tagSeven)
            updateTexts()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Sends one "display_lang" setting. A null tagSeven is sent as an empty
                    // string.
                    val settings = arrayListOf(
                        SettingsRequest.Setting(
                            "display_lang",
                            AppState2.userInfo?.tagSeven ?: ""
                        )
                    )

                    val request = SettingsRequest(settings)
                    // The !! throws if there is no app component. The catch below then only
                    // dismisses the dialog.
                    val appComp = MSVGoApplication.getAppComponent(this@BoardDetailsActivity.application as MSVGoApplication)!!
                    appComp.updateUserSettings("Bearer ${AppState2.token}", request)
                    progressDialog?.dismiss()


                } catch (e: java.lang.Exception) {
                    // Switches to Main to dismiss the dialog after a failure. The locale already
                    // applied above is not reverted.
                    withContext(Dispatchers.Main) {
                        progressDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The 0.3 alpha gives the disabled look. enableSubmitButton restores 1.0 and the enabled state
     * together.
     */
    fun disableSubmitButton() {
        _view.submitButton.alpha = 0.3f
        _view.submitButton.isEnabled = false
    }

    fun enableSubmitButton() {
        _view.submitButton.alpha = 1.0f
        _view.submitButton.isEnabled = true
    }
    fun getFontTypeface(): Typeface {
        return typeface
    }

    fun isEditProfile(): Boolean {
        // TextUtils.equals returns false rather than throwing when callFrom is null.
        return TextUtils.equals(callFrom, "EDIT_PROFILE")
    }

    /**
     * Styles only the given view. Call resetLanguageViews first so the other language button loses
     * its selected style.
     */
    fun setLanguageSelected(tv: TextView) {
        tv.setTextColor(tv.resources.getColor(R.color.profile_lang_selected_color))

        tv.background = ContextCompat.getDrawable(this,
            R.drawable.profile_lang_selected_bg
        )


    }
    /**
     * Rebuilds the grade list from the board at selectedPosition and attaches a fresh adapter.
     * selectedGradePos decides which grade starts highlighted.
     */
    fun showGradeList() {
        gradeList.clear()
        gradeList.addAll(boardArrayList[selectedPosition].grades)
        val optionsAdapter = ClassListAdapter(gradeList, selectedGradePos, this)
        _view.optionsRecycler.adapter = optionsAdapter
    }

    fun setUserName() {
        // An empty name leaves whatever the input already shows.
        if ((selectedUserName.isNotEmpty())) {
            _view.answerInput.setText(selectedUserName)
        }
    }
    /**
     * Re-reads every label from resources, so it must run after a locale change for the new
     * language to show.
     */
    fun updateTexts() {
        _view.headerBinding.subtitleView.text = resources.getString(R.string.text_update_profile)
        _view.optionCText.text = resources.getString(R.string.text_required_info)
        _view.optionDText.text = resources.getString(R.string.text_select_board)
        _view.optionAText.text = resources.getString(R.string.text_change_any_point)
        _view.subtitleText.text = resources.getString(R.string.text_select_class)
        _view.scoreText.text = resources.getString(R.string.text_change_any_point)
        _view.explanationText.text = resources.getString(R.string.text_choose_language)
        _view.hintText.text = resources.getString(R.string.text_choose_language_hindi)
        _view.optionBText.text = resources.getString(R.string.text_enter_your_full_name)
        _view.answerInput.hint = resources.getString(R.string.edittext_hint)
        _view.submitButton.text = getString(R.string.btn_continue)

    }

    /**
     * Prepares the whole screen and is re-run by refreshContent. It reads the mode, seeds the
     * selections, fetches boards when online, sets the role radios, configures the lists and
     * applies the language.
     */
    fun initViews() {
        canSubmit = false
        // When the extra is absent, callFrom keeps its earlier value.
        if (intent.hasExtra("CALL_FROM")) {
            callFrom = intent.getStringExtra("CALL_FROM").toString()
        }
        appState = AppState2
        if (isEditProfile()) {
            if (appState?.userInfo != null) {
                val userInfo: UserInfo? = appState?.userInfo
                // Only empty fields are filled from userInfo. A re-run through refreshContent
                // therefore keeps choices the user already made.
                if (selectedUserName.isEmpty()) {
                    selectedUserName = userInfo?.firstName?.trim().toString()
                }
                if (selectedBoardId.isEmpty() && userInfo != null) {
                    selectedBoardId = userInfo.boardId
                    println("****selectedBoardId " + selectedBoardId)

                }
                if (selectedBoardName.isEmpty() && userInfo != null) {
                    selectedBoardName = userInfo.boardName
                    println("****seletectedBoardName " + selectedBoardName)
                }
                if (selectedGrade.isEmpty() && userInfo != null) {
                    selectedGrade = userInfo.gradeId
                    println("****selectedGradeId " + selectedGrade)
                }
                if (selectedClass.isEmpty() && userInfo != null) {
                    selectedClass = userInfo.gradeName
                    println("****selectedGradeName " + selectedClass)
                }
                setUserName()
            }
            // In edit mode the board picker is hidden and submit is allowed with the stored board
            // and grade.
            _view.root.findViewById<View>(R.id.board_linear).visibility = View.GONE
            canSubmit = true
        } else {
            // A new user must pick a board before the bottom layout appears and a grade before
            // submit is enabled.
            disableSubmitButton()
            _view.bottomLayout.visibility = View.GONE
        }
        // Airplane mode counts as offline
        var isConntectedToNet: Boolean
        // Airplane mode means offline. Otherwise, on API 29+ the active network must offer
        // cellular, Wi-Fi or Ethernet transport. Older versions use
        // activeNetworkInfo.isConnectedOrConnecting. A null network or null capabilities counts as
        // offline.
        if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) == 0) {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            isConntectedToNet = if (Build.VERSION.SDK_INT >= 29) {
                cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                cm.activeNetworkInfo?.run {
                    isConnectedOrConnecting
                } ?: false
            }
        } else {
            Handler(Looper.getMainLooper()).post(AirplaneModeNotice(this, 1))
            isConntectedToNet = false
        }

        // No fetch is started when offline. reloadBoard can start one later.
        if (isConntectedToNet) {
            _view.progressBar.visibility = View.VISIBLE

            lifecycleScope.launch(Dispatchers.IO) {
                BoardDetailsFetchJob(this@BoardDetailsActivity).fetchBoards()
            }
        }
        // The role radios are cleared by hand so that only the one matching userType is checked
        // below.
        _view.optionOne.isChecked = false
        _view.optionThree.isChecked = false
        _view.optionOne.isChecked = false

        val userType: String? = AppState2.userInfo?.userType
        if (userType != null) {
            // A blank userType is treated as Student. Any other unlisted value leaves no radio
            // checked and the role at its default.
            when (userType) {
                "Teacher" -> {
                    selectedUserRole = "Teacher"
                    _view.optionThree.isChecked = true

                }
                "" -> {
                    selectedUserRole = "Student"
                    _view.optionTwo.isChecked = true
                }
                "Student" -> {
                    selectedUserRole = "Student"
                    _view.optionTwo.isChecked = true
                }
                "Parent" -> {
                    selectedUserRole = "Parent"
                    _view.optionOne.isChecked = true

                }
            }
        }

        // Boards are shown in two columns and grades in four.
        _view.questionsRecycler.layoutManager = GridLayoutManager(applicationContext, 2)
        _view.questionsRecycler.itemAnimator = DefaultItemAnimator()
        _view.questionsRecycler.setHasFixedSize(true)
        _view.optionsRecycler.layoutManager = GridLayoutManager(applicationContext, 4)

        _view.optionsRecycler.itemAnimator = DefaultItemAnimator()
        // These three views draw single glyphs from msv_font.ttf.
        _view.headerBinding.titleView.typeface = getFontTypeface()
        _view.headerBinding.titleView.text = "K"
        _view.timerText.typeface = getFontTypeface()
        _view.timerText.text = "i"
        _view.timerText.typeface = getFontTypeface()
        _view.timerText.text = "i"
        _view.questionCountText.typeface = getFontTypeface()
        _view.questionCountText.text = "i"
        // New users see the back icon in the header instead of the subtitle.
        if (!isEditProfile()) {
            _view.headerBinding.subtitleView.visibility = View.GONE
            _view.headerBinding.backIconView.visibility = View.VISIBLE
        }

        _view.submitButton.setOnClickListener(this)
        _view.pageText.setOnClickListener(this)
        _view.titleText.setOnClickListener(this)
        _view.headerBinding.titleView.setOnClickListener(this)
        _view.answerInput.addTextChangedListener(CapitalizeTextWatcher(this))
        setUserName()
        // Shows the grade area again when a board was already chosen and a grade position is
        // known.
        if (AppFlags.isBoardSelected && selectedGradePos != -1) {
            _view.bottomLayout.visibility = View.VISIBLE
        }
        // With both a saved language and a saved board, the saved language is applied directly and
        // no server call is made.
        if (!AppState2.userInfo?.tagSeven.isNullOrEmpty() && !AppState2.userInfo?.boardId.isNullOrEmpty()) {
            var s1: String? = AppState2.userInfo?.tagSeven
            try {
                WebView(FacebookSdk.getApplicationContext()).destroy()
                if (s1.isNullOrEmpty()) {
                    s1 = Locale.getDefault().language
                    AppState2.userInfo?.tagSeven = s1
                }

                // The new locale is set as the process default and pushed into the resource
                // configuration, so updateTexts below reads the matching strings.
                val locale: Locale = Locale(s1 ?: "")
                Locale.setDefault(locale)
                val config: Configuration = resources.configuration
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            } catch (unused: java.lang.Exception) {
            }
            updateTexts()
            resetLanguageViews()
            // "hi" selects the Hindi button (titleText). Any other code selects English
            // (pageText).
            if (AppState2.userInfo?.tagSeven == "hi") {
                setLanguageSelected(_view.titleText)
                initialValue = AppState2.userInfo?.tagSeven.toString()

            } else {

                setLanguageSelected(_view.pageText)
                initialValue = AppState2.userInfo?.tagSeven.toString()
            }
        } else if (Locale.getDefault().language == "hi") {

            // callOnClick runs the Hindi branch of onClick. That branch checks the network, sets
            // tagSeven to "hi" and calls callUserSettingAPI. When offline it leaves tagSeven
            // unchanged.
            _view.titleText.callOnClick()
            // Read after callOnClick, so initialValue holds the value onClick just set.
            initialValue = AppState2.userInfo?.tagSeven.toString()
        } else {
            _view.pageText.callOnClick()
            initialValue = AppState2.userInfo?.tagSeven.toString()

        }

    }




    /**
     * In edit mode, a changed language restarts ProfileActivity in a fresh task so it picks up the
     * new strings. Example: initialValue "en" and tagSeven now "hi" leads to a restart. finish and
     * the slide animation run in every case.
     */
    override fun onBackPressed() {
        if (isEditProfile()) {
            if (initialValue != AppState2.userInfo?.tagSeven || AppFlags.isLanguageChanged) {
                startActivity(Intent(this, ProfileActivity::class.java))
                finishAffinity()
            }
        }
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    /**
     * Returns both language buttons to the unselected look. Any exception is swallowed, so a
     * missing resource leaves the styling partly applied.
     */
    fun resetLanguageViews() {
        try {
            val hindiView = _view.titleText
            try {
                // A failure loading the Hindi font is ignored, and the styling below still runs.
                hindiView.typeface = ResourcesCompat.getFont(this, R.font.hindiupdated)
            } catch (e: java.lang.Exception) {
            }
            hindiView.background = ContextCompat.getDrawable(
                this,
                R.drawable.profile_lang_unselected_bg
            )

            hindiView.setTextColor(hindiView.resources.getColor(R.color.darkGray))

            val englishView = _view.pageText
            englishView.typeface = ResourcesCompat.getFont(this, R.font.medium)
            englishView.background = ContextCompat.getDrawable(this,
                R.drawable.profile_lang_unselected_bg
            )
            englishView.setTextColor(englishView.resources.getColor(R.color.darkGray))
        } catch (e: java.lang.Exception) {
        }

    }
    override fun onRetry() {
    }

    /** Set when a board fetch must be repeated once the network is back. */
    var pendingRetry = false

    /**
     * Repeats the board fetch without touching the progress bar or any views.
     */
    fun reloadBoard() {
        lifecycleScope.launch(Dispatchers.IO) { BoardDetailsFetchJob(this@BoardDetailsActivity).fetchBoards() }
    }

    /**
     * Re-runs initViews in full, including another board fetch when online and the language
     * handling.
     */
    fun refreshContent() {
        initViews()
    }

    /**
     * Called from ClassListAdapter. i must index gradeList as filled by showGradeList.
     */
    override fun onClassClick(i: Int, _classValue: String, _classId: String) {
        enableSubmitButton()
        canSubmit = true

        selectedClass = _classValue
        selectedGrade = _classId
        selectedGradePos = i
        // gradeList[i] throws if the list was rebuilt smaller than i since the tap.
        selectedGradeName = gradeList[i].gradeName
        AppFlags.isGradeSelected = true
        AppHelper.putIntPref(this, "gradePos", selectedGradePos)
        // The grade id is stored under both the "gradeValue" and "gradeId" keys.
        AppHelper.putStringPref(this, "gradeValue", "gradeValue", selectedGrade)
        AppHelper.putStringPref(this, "gradeId", "gradeId", selectedGrade)

    }
    /**
     * pageText switches to English, titleText to Hindi, the header title closes the screen, and
     * submit saves the profile.
     */
    override fun onClick(view: View?) {
        if (view == _view.pageText) {
            var isConnectedtoNet: Boolean
            // Same connectivity test as in initViews.
            if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
                Handler(Looper.getMainLooper()).post(AirplaneModeNotice(this, 1))
                isConnectedtoNet = false
            } else {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isConnectedtoNet = if (android.os.Build.VERSION.SDK_INT >= 29) {
                    cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } else {
                    cm.activeNetworkInfo?.run {
                        isConnectedOrConnecting
                    } ?: false

                }
            }
            if (isConnectedtoNet) {
                // Setting isLanguageChanged makes onBackPressed restart ProfileActivity in edit
                // mode.
                AppFlags.isLanguageChanged = true
                resetLanguageViews()
                setLanguageSelected(_view.pageText)
                // tagSeven is set before callUserSettingAPI because that method reads it for both
                // the locale and the request.
                AppState2.userInfo?.tagSeven = "en"
                AnalyticsTracker.logEvent(this)
                progressDialog?.show()

                callUserSettingAPI()
            } else {
                // Offline: any open details dialog is closed and BoardDetailsTask runs with mode
                // 3. The Hindi button uses mode 4.
                userDetailsDialog?.dialog?.dismiss()
                runOnUiThread((BoardDetailsTask(this, 3)))
            }
        }
        else if (view == _view.titleText) {
            var isConnectedtoNet: Boolean
            if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
                Handler(Looper.getMainLooper()).post(AirplaneModeNotice(this, 1))
                isConnectedtoNet = false
            } else {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isConnectedtoNet = if (android.os.Build.VERSION.SDK_INT >= 29) {
                    cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } else {
                    cm.activeNetworkInfo?.run {
                        isConnectedOrConnecting
                    } ?: false

                }
            }
            if (isConnectedtoNet) {
                AppFlags.isLanguageChanged = true
                resetLanguageViews()
                setLanguageSelected(_view.titleText)
                AppState2.userInfo?.tagSeven = "hi"
                AnalyticsTracker.logEvent(this)
                progressDialog?.show()
                callUserSettingAPI()
            } else {
                userDetailsDialog?.dialog?.dismiss()
                runOnUiThread((BoardDetailsTask(this, 4)))
            }
        } else if (view == _view.headerBinding.titleView) {
            // Closes without the slide animation and without the ProfileActivity restart that
            // onBackPressed can do.
            finish()
        }
        else if (view == _view.submitButton) {
            // The name is stored before validation, so it persists even when the submit is
            // rejected.
            AppHelper.putStringPref(
                this,
                "userName",
                "userName",
                _view.answerInput.text.toString().trim()
            )
            _view.answerInput.text.toString()
            // Passes when both pick flags are set, or when class and board names are present, as
            // edit mode fills them. Example: a new user who picks only a board has selectedClass
            // reset to "" and isGradeSelected false, so the toast is shown.
            if ((AppFlags.isBoardSelected && AppFlags.isGradeSelected) || (selectedClass.isNotEmpty() && selectedBoardName.isNotEmpty())) {
                if (AppHelper.hasActiveNetwork(this)) {
                    selectedUserName = _view.answerInput.text?.trim().toString()
                    // Disabled to block repeat submits. The error handlers re-enable it.
                    disableSubmitButton()
                    _view.progressBar.visibility = View.VISIBLE
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val updateProfileRequest: UpdateProfileRequest
                            val profileRequest0: UserDetailsRequest
                            var it: ApiStatus?
                            val trim = _view.answerInput.text?.trim().toString()
                            val trim2 = selectedClass
                            val trim3 = selectedGrade
                            val trim4 = selectedBoardName
                            val trim5 = selectedBoardId
                            val trim6 = selectedUserRole
                            updateProfileRequest = UpdateProfileRequest(
                                trim,
                                trim2,
                                trim3,
                                trim4,
                                trim5,
                                trim6
                            )
                            val appComp =
                                MSVGoApplication.getAppComponent(this@BoardDetailsActivity.application as MSVGoApplication)!!
                            it = ApiStatus()
                            // Edit mode updates the existing profile. A new user is registered
                            // with the country, region, state and city held in AppFlags.
                            it = if (isEditProfile()) {
                                appComp.updateProfile(
                                    "Bearer ${AppState2.token}",
                                    updateProfileRequest
                                )
                            } else {
                                profileRequest0 = UserDetailsRequest(
                                    _view.answerInput.text?.trim().toString(), trim2, trim3, trim4, trim5, trim6,
                                    AppFlags.registrationCountry,
                                    AppFlags.registrationRegion,
                                    AppFlags.state,
                                    AppFlags.city
                                )
                                appComp.updateProfileNewUser(
                                    "Bearer ${AppState2.token}",
                                    profileRequest0
                                )
                            }
                            val result = it
                            // When the call returns null, neither handler runs.
                            if (result != null) {
                                // Both handlers touch views, so they run on the main thread.
                                withContext(Dispatchers.Main) {
                                    ProfileSaveResultHandler(result, this@BoardDetailsActivity).run()
                                }
                            }

                        } catch (e2: Exception) {
                            withContext(Dispatchers.Main) {
                                ProfileSaveErrorHandler(this@BoardDetailsActivity, e2).run()
                            }
                        }
                    }
                } else {
                    userDetailsDialog?.dialog?.dismiss()
                    runOnUiThread(BoardDetailsTask(this, 5))
                }
            }
            else {
                AppHelper.showToast(this, "* mark field is mandatory", lastDelayMs)

            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Watches connectivity for the activity's lifetime through ResultObserver.
        ConnectivityLiveData(this).observe(this, ResultObserver(this))
        _view = DataBindingUtil.setContentView(this, R.layout.board_details_activity)
        // The wait dialog cannot be dismissed by the user. Only code closes it.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_please_wait)
        progressDialog = builder.create()
        window.addFlags(Int.MIN_VALUE)
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23+ the status bar uses dark icons to suit the white bar set below.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE
        // Lock the orientation to portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Runs last because initViews needs _view and the dialog.
        initViews()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Cancels the toast held by AppHelper so it does not stay on screen after this activity
        // leaves the foreground.
        val toast = AppHelper.toast
        toast?.cancel()
    }

    /**
     * Each role reacts only when its button becomes checked. Online, the role is stored and the
     * other two radios are cleared by hand. Offline, the tap is undone and BoardDetailsTask runs
     * with mode 0 for student, 2 for teacher or 1 for parent.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked: Boolean = view.isChecked
            var isConntectedToNet: Boolean
            when (view.getId()) {
                R.id.radio_student -> if (checked) {
                    if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
                        isConntectedToNet = false
                        Handler(Looper.getMainLooper()).post(AirplaneModeNotice(this, 1))
                    } else {
                        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        isConntectedToNet = if (Build.VERSION.SDK_INT >= 29) {
                            cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            } ?: false
                        } else {
                            cm.activeNetworkInfo?.run {
                                isConnectedOrConnecting
                            } ?: false

                        } }
                    if (isConntectedToNet) {
                        selectedUserRole = "Student"

                        _view.optionOne.isChecked = false
                        _view.optionThree.isChecked = false

                    } else {
                        // Unchecks the tapped button, so the role and the other radios keep their
                        // previous state.
                        view.isChecked = false
                        (userDetailsDialog?.dialog)?.dismiss();
                        runOnUiThread((BoardDetailsTask(this, 0)))
                    }
                }
                R.id.radio_teacher -> if (checked) {
                    if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
                        isConntectedToNet = false
                        Handler(Looper.getMainLooper()).post(AirplaneModeNotice(this, 1))
                    } else {
                        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        isConntectedToNet = if (Build.VERSION.SDK_INT >= 29) {
                            cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            } ?: false
                        } else {
                            cm.activeNetworkInfo?.run {
                                isConnectedOrConnecting
                            } ?: false

                        } }
                    if (isConntectedToNet) {
                        selectedUserRole = "Teacher"
                        _view.optionTwo.isChecked = false
                        _view.optionOne.isChecked = false

                    } else {
                        view.isChecked = false
                        (userDetailsDialog?.dialog)?.dismiss();
                        runOnUiThread((BoardDetailsTask(this, 2)))
                    }
                }
                R.id.radio_parent -> if (checked) {
                    if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
                        isConntectedToNet = false
                        Handler(Looper.getMainLooper()).post(AirplaneModeNotice(this, 1))
                    } else {
                        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        isConntectedToNet = if (Build.VERSION.SDK_INT >= 29) {
                            cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            } ?: false

                        } else {
                            cm.activeNetworkInfo?.run {
                                isConnectedOrConnecting
                            } ?: false
                        } }
                    if (isConntectedToNet) {
                        selectedUserRole = "Parent"

                        _view.optionThree.isChecked = false
                        _view.optionTwo.isChecked = false

                    } else {
                        view.isChecked = false
                        (userDetailsDialog?.dialog)?.dismiss();
                        runOnUiThread((BoardDetailsTask(this, 1)))
                    }
                }

            }
        }
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * Called from the board list. The previous grade choice is dropped and submit stays disabled
     * until onClassClick.
     */
    override fun onBoardSelected(i: Int, _boardName: String, _board_id: String) {
        disableSubmitButton()

        selectedBoardName = _boardName
        selectedBoardId = _board_id
        selectedPosition = i
        // Resets the grade position so the new grade list starts with nothing highlighted.
        selectedGradePos = -1

        showGradeList()
        _view.bottomLayout.visibility = View.VISIBLE

        // Clearing selectedClass and isGradeSelected makes submit validation fail until a grade
        // from this board is picked.
        selectedClass = ""
        AppFlags.isGradeSelected = false
        AppFlags.isBoardSelected = true
        AppHelper.putIntPref(this, "boardPos", selectedPosition)
        AppHelper.putStringPref(this, "boardName", "boardName", selectedBoardName)
        AppHelper.putStringPref(this, "boardId", "boardId", selectedBoardId)
    }
}
