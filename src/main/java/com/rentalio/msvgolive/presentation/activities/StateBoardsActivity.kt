/*
 * Shows a two-column grid of boards passed in through the launching intent, lets the user pick
 * one, and saves the chosen id and name to the server as user settings. onCreate styles the window
 * and then calls setupBoards. setupBoards reads the extras, preselects the stored board in the
 * edit-profile flow and builds the adapter. onBoardSelected records a pick in fields, AppFlags and
 * preferences, and updateSubmitState turns the submit view on or off to match. onClick checks the
 * selection and the network, calls updateUserSettings on an IO coroutine and handles the response
 * code on the main thread, while a connectivity receiver registered in onResume switches the
 * offline message and rebuilds the grid when the connection returns.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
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
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.ConnectivityReceiver
import app.analytics.Typefaces
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.GridSpacingItemDecoration
import app.chapterlist.StateBoardAdapter
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import app.databinding.ListScreenBinding
import app.fragments.ContextToastTask
import listeners.BoardSelectionListener
import listeners.ProfileListener
import app.model.BoardResponse
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.SettingsRequest
import app.ui.callbacks.UserDetailsLoader
import app.videoplayer.NoInternetDialog
import app.videoplayer.SystemErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StateBoardsActivity : BaseActivity(), BoardSelectionListener, View.OnClickListener,
    ConnectivityReceiver.ConnectivityListener, ProfileListener {
    /**
     * Assigned in onCreate before anything else touches the views; any access before that throws
     * for an uninitialized lateinit.
     */
    lateinit var _view: ListScreenBinding
    private var selectionHolder: AppState2? = null
    /**
     * Only assigned when the intent carries CALL_FROM, which is why setupBoards checks
     * isInitialized before building an adapter; without the extra the grid gets no adapter.
     */
    lateinit var boardDetailsArrayList: ArrayList<BoardResponse.Boards.BoardDetails>
    /**
     * -1 means no board is chosen, which matches the not-found result of indexOfFirst, so either
     * value can go straight to the adapter.
     */
    private var selectedPosition: Int = -1
    /**
     * An empty name or id means nothing is chosen; updateSubmitState enables submit only when both
     * are non-empty.
     */
    var selectedStateName = ""
    private var selectedStateId = ""
    /**
     * Lazy, so the font loads on first use in setupBoards; the !! throws if getTypeface returns
     * null.
     */
    private val iconTypeface: Typeface by lazy {
        Typefaces.getTypeface(this, "msv_font.ttf")!!
    }
    /**
     * One receiver instance is registered in onResume and unregistered in onPause and onDestroy.
     */
    private var connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()
    var progressDialog: NoInternetDialog? = null

    companion object {
        const val UNSET = 0
    }

    /**
     * callFrom is set from the CALL_FROM extra in setupBoards; TextUtils.equals also accepts a
     * null callFrom and then returns false.
     */
    val isEditProfileFlow: Boolean
        get() = TextUtils.equals(callFrom, "EDIT_PROFILE")

    /**
     * Receiver callback; true may rebuild the screen and false shows the offline message, both
     * through setLoadingVisible.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        setLoadingVisible(isConnected)
    }

    /**
     * Only sets enabled; alpha and clickability stay as updateSubmitState last left them.
     */
    fun enableSubmitButton() {
        _view.iconLanguage.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before applyFullScreenLogic and setupBoards, since both go
        // through _view.
        _view = DataBindingUtil.setContentView(this, R.layout.activity_state_boards)
        applyFullScreenLogic()

        setupBoards()
    }

    private fun applyFullScreenLogic() {
        val screenSdk = Build.VERSION.SDK_INT
        val window = window
        // The system-bar-background flag lets statusBarColor take effect, and from API 23 the
        // light-status-bar flag gives dark icons on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (screenSdk >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Configure the initial board selection UI.
     */
    private fun setupBoards() {
        // Concatenating with "" turns a missing value into the string "null", which never equals
        // EDIT_PROFILE; if the list extra is absent, the cast of null to a non-null ArrayList
        // throws.
        if (intent.hasExtra("CALL_FROM")) {
            callFrom = "" + intent.getStringExtra("CALL_FROM")
            boardDetailsArrayList =
                intent.getSerializableExtra("BOARD_DETAILS_LIST") as ArrayList<BoardResponse.Boards.BoardDetails>
        }
        selectionHolder = AppState2

        // Fields are seeded from the stored user only while they are empty, so a pick made before
        // setupBoards runs again on reconnect is kept.
        if (isEditProfileFlow) {

            if (selectionHolder?.userInfo != null) {
                val userInfo = selectionHolder?.userInfo
                if (selectedStateId.isEmpty() && userInfo != null) {
                    // tagFive holds the state id and tagSix the state name; the 200 branch of
                    // onClick writes the same pair back.
                    selectedStateId = userInfo.tagFive
                    println("****selectedStateId " + selectedStateId)
                }

                if (selectedStateName.isEmpty() && userInfo != null) {
                    selectedStateName = userInfo.tagSix
                    println("****selectedStateName " + selectedStateName)
                }
            }


            // The safe call makes this a no-op when the layout has no view with that id.
            findViewById<AppCompatButton>(R.id.btnContinue_sb)?.setText(resources.getString(R.string.btn_continue))

            _view.stateView.subtitleView.setText(resources.getString(R.string.text_update_profile))
        }

        // Runs after seeding, so an edit-profile user with a stored state opens with submit
        // already enabled.
        updateSubmitState()

        _view.recyclerView.layoutManager = GridLayoutManager(applicationContext, 2)
        _view.recyclerView.itemAnimator = DefaultItemAnimator()
        _view.recyclerView.setHasFixedSize(true);

        // Both title views render single letters as glyphs of the icon font.
        _view.stateView.titleView.typeface = iconTypeface
        _view.stateView.titleView.text = "K"

        _view.titleText.typeface = iconTypeface
        _view.titleText.text = "i"

        val decoration = GridSpacingItemDecoration()
        // setupBoards can run again on reconnect; without this check each run would stack another
        // spacing decoration.
        if (_view.recyclerView.itemDecorationCount == 0)
            _view.recyclerView.addItemDecoration( decoration )

        if (::boardDetailsArrayList.isInitialized) {
            val boards = boardDetailsArrayList
            // Example: stored id "12" and board ids ["7","12"] give index 1, so position 1 is
            // highlighted and stateSelected is set; no match gives -1 and nothing is highlighted,
            // overwriting any earlier position.
            val adpater = if (isEditProfileFlow) {
                  val index  = boards.indexOfFirst { selectedStateId == it.boardId }
                if (index != -1)
                    println("**** preselected board "+ boards[index] + " and pos is "+ index)
                selectedPosition = index
                if(index != -1)
                    AppFlags.stateSelected = true
                StateBoardAdapter(boards, selectedPosition, this)
            }else
            {
                // Outside edit profile, a position kept from an earlier pick (e.g. a rebuild after
                // reconnect) is shown again and re-enables submit.
                if(selectedPosition != -1) {
                    AppFlags.stateSelected = true
                    updateSubmitState()
                }
                StateBoardAdapter(boards, selectedPosition, this)
            }

            _view.recyclerView.adapter = adpater

        }

        // iconLanguage acts as the submit control and stateView.titleView as back; both go to
        // onClick.
        _view.iconLanguage.setOnClickListener(this)
        _view.stateView.titleView.setOnClickListener(this)
    }

    /**
     * Offline: runOnUiThread shows the message from any calling thread. Online: the branch acts
     * only while the offline message is visible, so repeated online broadcasts do nothing; it then
     * rebuilds the grid and re-enables submit after 2000 ms.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (!visible) {
            runOnUiThread(Runnable {
                _view.footerText.visibility = View.GONE
                _view.messageText.visibility = View.VISIBLE
            })
        } else if (_view.messageText.visibility == View.VISIBLE) {
            _view.footerText.visibility = View.VISIBLE
            _view.messageText.visibility = View.GONE
            progressDialog?.dialog?.dismiss()
            setupBoards()
            // Handler() binds to the looper of the calling thread.
            Handler().postDelayed(Runnable {
                enableSubmitButton()

            }, 2000)

        }
    }

    /**
     * Button click handler logic for state selection and form submission.
     */
    override fun onClick(view: View?) {
        // Submitting needs both the global stateSelected flag and a non-empty state name;
        // otherwise a popup reports the mandatory field.
        if (view === _view.iconLanguage) {
            val stateFound = AppFlags.stateSelected && !selectedStateName.isEmpty()
            if (!stateFound) {
                SystemErrorPopup(this, "* mark field is mandatory", this)
            } else {
                // Airplane mode is checked first: a non-zero setting counts as offline and posts a
                // toast task to the main looper.
                val mode = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
                val networkStatus: Boolean = if (mode != 0) {
                    Handler(Looper.getMainLooper()).post(
                        ContextToastTask(
                            this, 1
                        )
                    )
                    false
                } else {
                    val connectivityManager =
                        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From API 29, a cellular, Wi-Fi or Ethernet transport on the active network
                    // counts as online; older versions use the active NetworkInfo and accept a
                    // connection still being set up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val activeNetwork = connectivityManager.activeNetwork
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(activeNetwork)
                        networkCapabilities != null &&
                                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    } else {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    }
                }
                if (networkStatus) {
                       // Disabling submit while the request runs stops repeated taps from sending
                       // duplicate updates; only the non-200 and exception paths re-enable it.
                       _view.iconLanguage.isEnabled = false
                      _view.progressBar.visibility = View.VISIBLE

                    // The blocking network call runs on the IO dispatcher, and lifecycleScope
                    // cancels it when the activity is destroyed.
                    lifecycleScope.launch(context= Dispatchers.IO) {

                        try {
                            // Sends two settings, state_id and state_name, taken from the current
                            // selection.
                            var settingsdata = SettingsRequest( arrayListOf( SettingsRequest.Setting("state_id", selectedStateId), SettingsRequest.Setting("state_name", selectedStateName ) )
                            )

                            // The token goes in a Bearer header; the !! throws when appComponent
                            // is null, and the catch block below handles that; a null result skips
                            // all response handling.
                            var retrofitStats = (application as MSVGoApplication).appComponent!!.updateUserSettings("Bearer "+AppState2.accessToken,settingsdata)
                            retrofitStats?.let {
                                withContext(Dispatchers.Main) {
                            
                                       _view.progressBar.visibility = View.GONE
                                    // Any code other than 200 re-enables submit; after a 200 it
                                    // stays disabled.
                                    if (it.code != 200) enableSubmitButton()

                                    when(it.code)
                                    {
                                        200-> {
                                            // Updates the in-memory user so a later setupBoards in
                                            // edit-profile mode preselects this board.
                                            AppState2.userInfo?.tagFive = selectedStateId
                                            AppState2.userInfo?.tagSix = selectedStateName


                                            // The same airplane-mode and transport checks as above
                                            // decide whether user details are reloaded after the
                                            // save.
                                            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                            val isConnected: Boolean
                                            val mode = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
                                            isConnected = if (mode != 0) {
                                                Handler(Looper.getMainLooper()).post(ContextToastTask(
                                                    this@StateBoardsActivity, 1
                                                ))
                                                false
                                            } else {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                    val activeNetwork = connectivityManager.activeNetwork
                                                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                                                    networkCapabilities != null &&
                                                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                                } else {
                                                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                                    activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                                                }
                                            }

                                            if (isConnected) {
                                                 lifecycleScope.launch(context = Dispatchers.IO) {
                                                    // The user-details reload runs in its own IO
                                                    // coroutine on the activity's lifecycle.
                                                    UserDetailsLoader(this@StateBoardsActivity).load()
                                                }
                                            }
                                        }
                                        // 400, 401, 403 and any other code all show the server
                                        // message in a popup; a null message shows nothing.
                                        400-> {
                                            (it.message)?.let {
                                                msg ->
                                                (SystemErrorPopup(
                                                    this@StateBoardsActivity, msg,
                                                    this@StateBoardsActivity
                                                ))
                                            }
                                        }
                                        401-> {
                                            (it.message)?.let {
                                                    msg ->
                                                (SystemErrorPopup(
                                                    this@StateBoardsActivity, msg,
                                                    this@StateBoardsActivity
                                                ))
                                            }
                                        }
                                        403-> {
                                            (it.message)?.let {
                                                    msg ->
                                                (SystemErrorPopup(
                                                    this@StateBoardsActivity, msg,
                                                    this@StateBoardsActivity
                                                ))
                                            }
                                        }

                                        else -> {
                                            (it.message)?.let {
                                                (SystemErrorPopup(
                                                    this@StateBoardsActivity, it,
                                                    this@StateBoardsActivity
                                                ))
                                            }
                                        }
                                    }


                                }
                            }
                        }
                        catch (exception: Exception)
                        {
                            // Any exception, including the !! above, restores the progress bar and
                            // submit view on the main thread and is logged through AppHelper.
                            withContext(Dispatchers.Main) {
                                   _view.progressBar.visibility = View.GONE
                                enableSubmitButton()
                                AppHelper.logException(
                                    exception,
                                    this@StateBoardsActivity
                                )
                            }
                        }

                    }



               } else {
                    // With no network the request is skipped and the offline message is shown
                    // instead.
                    setLoadingVisible(false)
                }
            }
        } else if (view === _view.stateView.titleView) {
            // The title view works as a back button.
            onBackPressed()
        }
    }


    /**
     * Update button UI state based on selection completeness.
     */
    private fun updateSubmitState() {
        // Example: name "A" with an empty id still counts as incomplete, so submit stays at 0.3
        // alpha and cannot be clicked.
        if (!selectedStateName.isEmpty() && !selectedStateId.isEmpty()) {
            _view.iconLanguage.setEnabled(true)
            _view.iconLanguage.setAlpha(1.0f)
            _view.iconLanguage.setClickable(true)
        } else {
            _view.iconLanguage.setAlpha(0.3f)
            _view.iconLanguage.setClickable(false)
            _view.iconLanguage.setEnabled(false)
        }
    }

    /**
     * Retry requests do nothing on this screen.
     */
    override fun onRetry() {
    }

    /**
     * Stores the pick in fields, sets the global flag and writes position, name and id to
     * preferences; this file only writes those preferences and never reads them.
     */
    override fun onBoardSelected(position: Int, _boardName: String, _board_id: String) {
        selectedStateName = _boardName
        selectedStateId = _board_id
        selectedPosition = position
        updateSubmitState()
        AppFlags.stateSelected = true
        AppHelper.putIntPref(this, "stateBoardPos", selectedPosition)
        AppHelper.putStringPref(this, "stateName", "stateName", selectedStateName)
        AppHelper.putStringPref(this, "stateId", "stateId", selectedStateId)
    }

    override fun onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which is the usual case here because onPause already unregistered it;
            // the exception is only logged.
            unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Log.d("BoardDetailsReceiver", e.toString())
        }
        // The static listener is cleared only when it still points at this activity, so a newer
        // instance's registration survives.
        if (ConnectivityReceiver.listener === this) ConnectivityReceiver.listener = null
        super.onDestroy()
    }

    override fun onPause() {
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Log.d("BoardDetailsReceiver", e.toString())
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // CONNECTIVITY_ACTION broadcasts reach the receiver, which calls onConnectivityChanged on
        // this activity as the current listener.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        ConnectivityReceiver.listener = this
        // Re-enables submit on every resume, whatever the current selection.
        enableSubmitButton()

    }





}
