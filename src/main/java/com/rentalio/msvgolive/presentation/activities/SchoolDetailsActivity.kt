/*
 * Collects a user's country, city and school through a country dropdown and two search fields,
 * then launches background jobs and moves to the next screen. onCreate sets the layout and calls
 * setupViews, which prefills stored values in edit-profile mode, wires the click handlers and
 * starts a country fetch. Choosing a country calls selectCountry, which installs the city search
 * listeners. The school search starts disabled until it is enabled. Each search field starts a
 * fetch once its query reaches two characters, gated by the airplane-mode and network-transport
 * check repeated through the class. The chosen values live in countryName, cityName and
 * schoolName, which setSubmitButton reads to decide whether the save header looks active.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.Intent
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
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.DebouncedClickListener
import analytics.ScreenHelper
import app.analytics.Typefaces
import app.databinding.SchoolDetailsBinding
import app.fragments.ContextToastTask
import app.model.CityResponse
import app.model.CountryResponse
import app.model.SchoolResponse
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.SchoolDetailsRunnable
import app.ui.callbacks.SchoolFetchJob
import app.ui.callbacks.SchoolFocusListener
import app.ui.callbacks.SchoolItemClickListener
import app.ui.callbacks.SchoolNameInputFilter
import app.ui.callbacks.CityFetcher
import app.ui.callbacks.CountryResponseContinuation
import app.ui.callbacks.SchoolUserDetailsFetcher
import app.ui.callbacks.SchoolRegistrationCoroutine
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.ConnectivityCheckClick
import app.videoplayer.NoInternetDialog
import listeners.ProfileListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.rentalio.msvgolive.R
import layout.LayoutListener

/**
 * Acts as the shared View.OnClickListener for most views on the screen; onClick tells them apart
 * by reference identity (===), not by id.
 */
class SchoolDetailsActivity : BaseActivity(), View.OnClickListener, ProfileListener {
    /**
     * Holds the offline dialog created by setLoadingState(false); the previous one is dismissed
     * before a new one replaces it, so at most one stays referenced here.
     */
    private var progressDialog: NoInternetDialog? = null
    /**
     * Kept so setupViews can remove the global layout listener registered on an earlier run before
     * adding a new one; without it each reconnect would stack another listener on mainLayout.
     */
    private var layoutListener: LayoutListener? = null
    /**
     * Set from the current user's schoolId in edit-profile mode; otherwise it stays 0.
     */
    var schoolIndex = 0
    /**
     * Filled by selectCountry from the entry at the chosen position in countryResponseArray.
     */
    var countryCode = ""
    var cityName = ""
    /**
     * Mirrors the school search text on every keystroke once initSchoolSearch is installed, so
     * setSubmitButton sees typed text, not only picked entries.
     */
    var schoolName = ""
    /**
     * setSubmitButton treats an empty value and the placeholder "Select Country *" alike as no
     * country chosen.
     */
    var countryName = ""
    /**
     * Assigned in onCreate before setupViews runs; reading it earlier, including through
     * hideLoader, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SchoolDetailsBinding
    var isSchoolSelected = false
    /**
     * Both adapters must be initialized before a matching query is submitted, because the submit
     * handlers call their filters directly.
     */
    lateinit var schoolAdapter: ArrayAdapter<String>
    lateinit var cityAdapter: ArrayAdapter<String?>

    /**
     * The school submit handler filters only when the submitted text equals one of these names
     * exactly.
     */
    val schoolNames = ArrayList<String>()
     /**
      * Read in step with countryList by selectCountry: position n here must describe the same
      * country as position n in countryList, or the stored code will not match the shown name.
      */
     var countryResponseArray: ArrayList<CountryResponse.CountryList> = ArrayList()

    var cityEntries: ArrayList<CityResponse.CityNameId> = ArrayList()
    var countryList: ArrayList<String> = ArrayList()
    /**
     * Exact-match lookup for the city submit handler; case and spacing must match.
     */
    var cityList: ArrayList<String?> = ArrayList()
    var schoolEntries: ArrayList<SchoolResponse.SchoolNameId> = ArrayList()
    private var schoolList: ArrayList<String> = ArrayList()
    var schoolIds: ArrayList<Int> = ArrayList()
    /**
     * Compared only by length against the live query in each search listener; see the city
     * onQueryTextChange for how that gates a fetch.
     */
    var cityQuery = ""
    var schoolQuery = ""
    /** When set, the next school-name input skips SchoolNameInputFilter once. */
    @JvmField
    var allowUnfilteredInput = false

    init {
        ScreenHelper()
    }

    /**
     * lazy defers loading the font until setupViews first reads it, when the activity is attached;
     * the !! throws if Typefaces returns null for the asset.
     */
    val iconTypeface: Typeface by lazy {
        Typefaces.getTypeface(this, "msv_font.ttf")!!
    }

    companion object {
        @JvmField
        val DEFAULT_SELECTION = 0

        /**
         * Reruns the airplane-mode and connectivity check for the given activity and, only when a
         * network is present, launches SchoolUserDetailsFetcher on the IO dispatcher inside the
         * activity's lifecycleScope, so the job is cancelled with the activity.
         */
        @JvmStatic
        fun refreshSchoolDetails(activity: SchoolDetailsActivity) {
            var isNetworkAvailable = false
            // Airplane mode alone counts as offline: a toast task is posted to the main looper and
            // isNetworkAvailable stays false, so nothing is fetched.
            if (Settings.Global.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(activity, 1))
            } else {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // From Q on, a network counts as available when its capabilities report a
                // cellular, Wi-Fi or Ethernet transport; null capabilities give false through the
                // == true comparison. Older versions fall back to
                // NetworkInfo.isConnectedOrConnecting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)

                    isNetworkAvailable = capabilities?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } == true
                } else {
                    @Suppress("DEPRECATION")
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    isNetworkAvailable = activeNetwork?.isConnectedOrConnecting == true
                }
            }
            if (isNetworkAvailable) {
                activity.lifecycleScope.launch(Dispatchers.IO) { SchoolUserDetailsFetcher(activity).fetch() }
            }
        }

        /**
         * Touches a view, so a caller running on a background dispatcher must switch to the main
         * thread first.
         */
        @JvmStatic
        fun hideLoader(activity: SchoolDetailsActivity) {
            activity.binding.loadingBar.visibility = View.GONE
        }
    }

    override fun onRetry() {
    }

    /**
     * Clears the school text before disabling the field, so no earlier school name stays visible
     * in the greyed field; runs whenever the city is cleared.
     */
    private fun resetSchoolSearch() {
        binding.secondSearchView.setQuery("", false)
        binding.secondSearchView.isFocusable = false
        binding.secondSearchView.isIconified = false
        binding.secondSearchView.clearFocus()
        disableSchoolSearch()
    }

    /**
     * Input type 0 stops the keyboard from entering text, and setViewTreeEnabled also disables the
     * SearchView's inner children, since View.setEnabled on the outer view alone leaves its
     * EditText and buttons active.
     */
    private fun disableSchoolSearch() {
        setSearchAlpha(false)
        setSchoolQueryHint()
        binding.secondSearchView.setInputType(0)
        binding.footerText.text = "B"
        binding.secondSearchView.isFocusable = false
        binding.secondSearchView.isFocusableInTouchMode = false
        binding.secondSearchView.isClickable = false
        setViewTreeEnabled(binding.secondSearchView, false)
    }

    /**
     * Counterpart of disableSchoolSearch; both set alpha, hint, input type, focusability and the
     * enabled state of the whole subtree, so a change to one needs the same change in the other.
     */
    fun enableSchoolSearch() {
        setSearchAlpha(true)
        setSchoolQueryHint()
        binding.secondSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        binding.secondSearchView.setBackgroundResource(R.drawable.drawable)
        binding.footerText.text = "B"
        binding.secondSearchView.isFocusable = true
        binding.secondSearchView.isFocusableInTouchMode = true
        binding.secondSearchView.isClickable = true
        setViewTreeEnabled(binding.secondSearchView, true)
    }

    /**
     * Calling this again replaces the earlier city listeners, because each SearchView setter keeps
     * a single listener; it runs from selectCountry and from the edit-profile prefill.
     */
    private fun initCountrySearch() {
        binding.searchView.setQueryHint(resources.getString(R.string.city_search_hint))
        scrollToView(binding.mainList)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {

                // An empty city invalidates any school choice: the school search is cleared and
                // disabled, the city results are hidden, and the save header is greyed and
                // disabled.
                if (query != null && query.isEmpty()) {
                    binding.mainList.visibility = View.GONE
                    binding.statusText2.visibility = View.GONE
                    binding.statusText1.visibility = View.VISIBLE
                    resetSchoolSearch()
                    setSchoolQueryHint()
                    binding.footerText.visibility = View.VISIBLE
                    binding.headerText.isEnabled = false
                    binding.headerText.alpha = 0.3f
                } else {
                    binding.statusText2.visibility = View.VISIBLE
                    binding.statusText1.visibility = View.GONE
                }
                // Fetches start at two characters. A fetch runs only when the query length differs
                // from cityQuery's length; an equal length resets cityQuery to empty so the next
                // change of that length fetches. While cityQuery is empty every query of two or
                // more characters fetches; if it holds "Pune", typing "Pun" (3 vs 4) fetches,
                // while "Puna" (4 vs 4) does not and clears it.
                if (query!!.length >= 2) {
                    if (query.length != cityQuery.length) {
                        val isAirplaneModeOn = Settings.Global.getInt(
                            contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
                        ) != 0
                        var isNetworkAvailable = false

                        if (isAirplaneModeOn) {
                            // Airplane mode is on, show toast
                            Handler(Looper.getMainLooper()).post(ContextToastTask(this@SchoolDetailsActivity, 1))
                        } else {
                            // Airplane mode is off, check network availability
                            val connectivityManager =
                                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val network = connectivityManager.activeNetwork
                                val capabilities = connectivityManager.getNetworkCapabilities(network)

                                isNetworkAvailable = capabilities?.let {
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                } == true
                            } else {
                                @Suppress("DEPRECATION")
                                val activeNetwork = connectivityManager.activeNetworkInfo
                                @Suppress("DEPRECATION")
                                isNetworkAvailable = activeNetwork?.isConnectedOrConnecting == true
                            }
                        }

                        if (isNetworkAvailable) {
                            // Each qualifying keystroke launches its own job with the text at that
                            // moment; nothing here cancels a job started by an earlier keystroke.
                            lifecycleScope.launch(Dispatchers.IO) { CityFetcher(this@SchoolDetailsActivity, query).fetch() }
                        }
                    } else {
                        cityQuery = ""
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(newText: String?): Boolean {
                // Submit only narrows the existing adapter, and hides contentLayout, when the text
                // equals a known city exactly; any other text is ignored.
                if (cityList.contains(newText)) {
                    cityAdapter.filter.filter(newText)
                    binding.contentLayout.visibility = View.GONE
                }
                return false
            }

        })

        // Both focus hooks use SchoolFocusListener, told apart by the integer passed; the school
        // field uses the same class with 0 and 1.
        binding.searchView.setOnQueryTextFocusChangeListener(SchoolFocusListener(this, 2))
        binding.searchView.onFocusChangeListener = SchoolFocusListener(this, 3)
    }

    /**
     * Mirrors the city search but writes every query into schoolName and launches SchoolFetchJob
     * instead of CityFetcher.
     */
    fun initSchoolSearch() {
        binding.secondSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                schoolName = query.toString()
                // Empty school text hides the result list and its panels and greys and disables
                // the save header, as an empty city does.
                if (query != null && query.isEmpty()) {
                    binding.thirdList.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                    binding.secondSearchView.isIconified = false
                    binding.footerText.visibility = View.VISIBLE
                    binding.headerText.isEnabled = false
                    binding.headerText.alpha = 0.3f

                } else {
                    binding.detailText.visibility = View.VISIBLE
                    binding.footerText.visibility = View.GONE
                }
                // Same gate as the city search, measured against schoolQuery: two or more
                // characters and a length that differs from schoolQuery's; otherwise schoolQuery
                // is reset to empty.
                if (query!!.length >= 2) {
                    if (query.length != schoolQuery.length) {
                        val isAirplaneModeOn = Settings.Global.getInt(
                            contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
                        ) != 0
                        var isNetworkAvailable = false

                        if (isAirplaneModeOn) {
                            // Airplane mode is on, show toast
                            Handler(Looper.getMainLooper()).post(
                                ContextToastTask(
                                    this@SchoolDetailsActivity,
                                    1
                                )
                            )
                        } else {
                            // Airplane mode is off, check network availability
                            val connectivityManager =
                                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val network = connectivityManager.activeNetwork
                                val capabilities =
                                    connectivityManager.getNetworkCapabilities(network)

                                isNetworkAvailable = capabilities?.let {
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                } == true
                            } else {
                                @Suppress("DEPRECATION")
                                val activeNetwork = connectivityManager.activeNetworkInfo
                                @Suppress("DEPRECATION")
                                isNetworkAvailable = activeNetwork?.isConnectedOrConnecting == true
                            }
                        }

                        if (isNetworkAvailable) {
                            lifecycleScope.launch(Dispatchers.IO) { SchoolFetchJob(this@SchoolDetailsActivity, query).fetch() }
                        }
                    } else {
                        schoolQuery = ""
                    }
                }
                return false
            }

            override fun onQueryTextSubmit(newText: String?): Boolean {
                // Filter locally on submit
                if (schoolNames.contains(newText)) {
                    schoolAdapter.filter.filter(newText)
                }
                return false
            }
        })

        // Closing the field is handed to DispatchCallback with this activity.
        binding.secondSearchView.setOnCloseListener(DispatchCallback(this))
        binding.secondSearchView.setOnQueryTextFocusChangeListener(SchoolFocusListener(this, 0))
        binding.secondSearchView.onFocusChangeListener = SchoolFocusListener(this, 1)
    }

    /**
     * Runs from onCreate and again from setLoadingState when connectivity returns, so each step
     * must cope with running a second time on the same views.
     */
    private fun setupViews() {
        setCityQueryHint()
        setSchoolQueryHint()
        // The school search starts disabled; in this method only the edit-profile prefill below
        // turns it back on.
        disableSchoolSearch()

        val mainLayout = findViewById<View>(R.id.mainLayout)
        layoutListener?.let { mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = LayoutListener(
            mainLayout,
            this
        )
        mainLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        try {
            // The prefill runs only when the intent carries CALL_FROM and isEditProfile, which
            // reads the callFrom value assigned on the next line, is true.
            if (intent.extras != null && intent.hasExtra("CALL_FROM")) {
                callFrom = intent.getStringExtra("CALL_FROM").toString()
                if (isEditProfile) {
                    countryName = AppState2.currentUser?.tagTwo.toString()
                    // schoolId!! throws when the user or id is null; the catch around this block
                    // swallows it and the remaining prefill is skipped.
                    schoolIndex = AppState2.currentUser?.schoolId!!

                    val userInfo = AppState2.currentUser
                    userInfo?.userSettings?.let { settings ->
                        if (settings.isNotEmpty()) {
                            // Every setting with key "city" overwrites cityName, so the last one
                            // in the list wins.
                            for (setting in settings) {
                                if (setting.key == "city") {
                                    cityName = setting.value
                                }
                            }
                        }
                    }

                    schoolName = AppState2.currentUser?.schoolName.toString()
                    // A school without a city is dropped, so the screen never shows a school under
                    // an empty city field.
                    if (cityName.isEmpty() && schoolName.isNotEmpty())
                    {
                        schoolName = ""
                    }
                    // On the first run no city listener is installed yet, so placing the prefilled
                    // city here does not start a fetch; initCountrySearch follows.
                    if (cityName.isNotEmpty()) {
                        binding.searchView.setQuery(cityName, false)
                        binding.searchView.clearFocus()

                        binding.searchView.setIconifiedByDefault(false)
                        binding.statusText2.visibility = View.VISIBLE
                        binding.statusText1.visibility = View.GONE
                        initCountrySearch()

                        enableSchoolSearch()
                    }
                    // Likewise the prefilled school is set before initSchoolSearch installs its
                    // listener on the first run, and isSchoolSelected marks it as an existing
                    // choice.
                    if (schoolName.isNotEmpty()) {
                        isSchoolSelected = true
                        binding.secondSearchView.setQuery(schoolName, false)
                        binding.secondSearchView.clearFocus()

                        binding.secondSearchView.setIconifiedByDefault(false)
                        binding.detailText.visibility = View.VISIBLE
                        binding.footerText.visibility = View.GONE
                        initSchoolSearch()

                        enableSchoolSearch()
                    }
                    // With country, city and school all prefilled, the save header becomes active
                    // at once.
                    setSubmitButton()

                    binding.headerText.setText(resources.getString(R.string.btn_save))
                }
            }
        } catch (e: Exception) {
        }

        // Runs after the prefill, so both city icons end up visible whatever the prefill set.
        binding.statusText1.visibility = View.VISIBLE
        binding.statusText2.visibility = View.VISIBLE

        binding.subHeaderText.setOnClickListener(this)
        // The save header bypasses onClick: taps go through DebouncedClickListener to
        // ConnectivityCheckClick.
        binding.headerText.setOnClickListener(DebouncedClickListener(ConnectivityCheckClick(this)))
        binding.actionText3.setOnClickListener(this)
        binding.actionText4.setOnClickListener(this)
        binding.toolbarInclude.titleView.setOnClickListener(this)
        binding.actionText2.setOnClickListener(this)
        binding.actionText1.setOnClickListener(this)
        binding.bottomLayout.setOnClickListener(this)
        binding.statusText2.setOnClickListener(this)

        val isAirplaneModeOn =
            Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

        var isNetworkAvailable = false

        if (isAirplaneModeOn) {
            Handler(Looper.getMainLooper()).post(
                ContextToastTask(
                    this@SchoolDetailsActivity,
                    1
                )
            )
        } else {
            // Normal network availability check based on Android version
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)

                isNetworkAvailable = capabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } == true
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION")
                isNetworkAvailable = activeNetwork?.isConnectedOrConnecting == true
            }
        }

        if (isNetworkAvailable) {
            // CountryResponseContinuation is launched on each setupViews run that finds a network.
            lifecycleScope.launch(Dispatchers.IO) { CountryResponseContinuation(this@SchoolDetailsActivity).run() }
        }

        AppHelper.getStringPref(this, "userName", "userName", "")
        AppHelper.getStringPref(this, "gradeName", "gradeName", "")
        AppHelper.getStringPref(this, "boardName", "boardName", "")
        // The filter goes on the SearchView's inner EditText, found by the appcompat id
        // search_src_text, because SearchView itself has no setFilters.
        val et: EditText = binding.secondSearchView.findViewById(R.id.search_src_text)
        et.filters = arrayOf<InputFilter>(SchoolNameInputFilter(this))

        // These single letters are glyph codes drawn with iconTypeface; the class swaps the same
        // letters elsewhere to change an icon, so they must match the font.
        binding.toolbarInclude.titleView.typeface = iconTypeface
        binding.toolbarInclude.titleView.text = "K"

        binding.emptyText.typeface = iconTypeface
        binding.emptyText.text = "i"

        binding.detailText.typeface = iconTypeface
        binding.detailText.text = "X"

        binding.statusText2.typeface = iconTypeface
        binding.statusText2.text = "X"

        binding.statusText1.typeface = iconTypeface
        binding.statusText1.text = "V"

        binding.footerText.typeface = iconTypeface
        binding.footerText.text = "B"

        binding.actionText1.typeface = iconTypeface
        binding.actionText1.text = "V"

        binding.toolbarInclude.subtitleView.setText(getString(R.string.text_update_profile))
    }

    /**
     * TextUtils.equals accepts null, so an unset callFrom yields false.
     */
    val isEditProfile: Boolean
        get() = TextUtils.equals(callFrom, "EDIT_PROFILE")

    /**
     * Greys the save header when country, city or school is missing or the country is still the
     * placeholder; otherwise makes it opaque, clickable and enabled. Example: countryName "India",
     * cityName "Pune", schoolName "" gives alpha 0.3; filling schoolName gives 1.0.
     */
    fun setSubmitButton() {

        if (countryName == "Select Country *" || countryName.isEmpty() || cityName.isEmpty() || schoolName.isEmpty()) {
            binding.headerText.alpha = 0.3f
        } else {
            binding.headerText.alpha = 1.0f
            binding.headerText.isClickable = true
            binding.headerText.isEnabled = true
        }
    }

    // Open Inter School Module
    fun openInterSchoolChallenge() {
        // The shared flag is cleared before leaving, and finish removes this screen, so back
        // navigation from the next screen does not land here.
        AppFlags.isInterSchoolFlow = false
        startActivity(Intent(this, MSVInterSchoolChallenge::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * Scrolls to 500 px below the view's y within its parent; a view at y = 120 gives a target of
     * 620. y stays 0 until the view has been laid out.
     */
    fun scrollToView(view: View) {
        val Y = view.y + 500
        if (binding.scrollView != null) {
            binding.scrollView.smoothScrollTo(0, Y.toInt())
        }
    }

    fun setCityQueryHint() {
        binding.searchView.setQueryHint(resources.getString(R.string.city_search_hint))
    }

    /**
     * position must be valid for both countryList and countryResponseArray. The pick is shown in
     * actionText2, the city field is made typeable, and initCountrySearch installs the city
     * listeners.
     */
    fun selectCountry(position: Int) {
        binding.secondList.visibility = View.GONE
        binding.actionText2.text = countryList[position]
        binding.actionText2.setTextColor(Color.parseColor("#28292D"))
        binding.searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        binding.searchView.setBackgroundResource(R.drawable.drawable)
        binding.statusText1.text = "B"
        countryName = countryList[position]
        countryCode = countryResponseArray[position].country_code

        binding.statusText2.visibility = View.VISIBLE
        binding.statusText1.visibility = View.VISIBLE

        initCountrySearch()
    }

    /**
     * Depth-first recursion over the whole subtree, so nested groups are covered as well.
     */
    fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setViewTreeEnabled(child, enabled)
            }
        }
    }

    /**
     * 0.7 marks the school area inactive and 1.0 active; the field, its container and its icon are
     * dimmed together so they look alike.
     */
    fun setSearchAlpha(isEnabled: Boolean) {
        val alpha = if (isEnabled) 1.0f else 0.7f
        binding.secondSearchView.alpha = alpha
        binding.rootLayout.alpha = alpha
        binding.detailText.alpha = alpha
    }

    /**
     * Flags 0 hide the keyboard unconditionally; the view must be attached, or its windowToken is
     * null and nothing is hidden.
     */
    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setSchoolQueryHint() {
        binding.secondSearchView.setQueryHint(resources.getString(R.string.school_search_hint))
    }

    /**
     * Offline: shows subtitleText instead of titleText and replaces any open NoInternetDialog with
     * a new one. Online: acts only when subtitleText is visible, meaning the screen had gone
     * offline; it restores the titles, rebuilds through setupViews and posts SchoolDetailsRunnable
     * after 2000 ms. Repeated online calls then do nothing.
     */
    fun setLoadingState(isConnected: Boolean) {
        if (!isConnected) {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            progressDialog?.dialog?.dismiss()
            progressDialog = NoInternetDialog(this, 0)
        } else if (binding.subtitleText.visibility == View.VISIBLE) {
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            progressDialog?.dialog?.dismiss()
            setupViews()
            // Handler() with no Looper binds to the calling thread's looper, so this branch must
            // run on a thread that has one, such as the main thread.
            Handler().postDelayed(SchoolDetailsRunnable(this, 0), 2000L)
        }
    }

    /**
     * subHeaderText is handled first and returns early; every other view falls into one else-if
     * chain.
     */
    override fun onClick(view: View) {
        if (view === binding.subHeaderText) {
            try {
                val pref = getSharedPreferences("msv_pref", MODE_PRIVATE)
                val editor = pref.edit()
                val skipFlag = 100
                editor.putInt("SP_SKIP", skipFlag)
                // commit writes synchronously, so SP_SKIP is stored before this activity finishes
                // below.
                editor.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AnalyticsTracker.initialize(this)
            AnalyticsTracker.logEvent("Edit Profile Completed")
            // The inter-school flow takes priority; edit mode then returns to ProfileActivity with
            // CLEAR_TOP, otherwise HomeActivity starts and finishAffinity closes this task's
            // activities below it.
            if (AppFlags.isInterSchoolFlow) {
                openInterSchoolChallenge()
            } else {
                if (isEditProfile) {
                    val intent = Intent(this, ProfileActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    startActivity(Intent(this@SchoolDetailsActivity, HomeActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    finishAffinity()
                }
            }
            return
        }

        if (view === binding.toolbarInclude.titleView) {
            if (AppFlags.isInterSchoolFlow) {
                openInterSchoolChallenge()
            } else {
                onBackPressed()
            }
        } else if (view === binding.actionText3) {
            // Check airplane mode
            val isAirplaneModeOn = Settings.Global.getInt(
                contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0
            var isNetworkAvailable = false
            if (isAirplaneModeOn) {
                Handler(Looper.getMainLooper()).post(
                    ContextToastTask(
                        this@SchoolDetailsActivity,
                        1
                    )
                )
            } else {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                isNetworkAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } == true
                } else {
                    @Suppress("DEPRECATION")
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    activeNetwork?.isConnectedOrConnecting == true
                }
            }

            // Offline here switches the screen into its offline state through
            // setLoadingState(false); online, contentLayout is hidden and
            // SchoolRegistrationCoroutine is launched once the check below also passes.
            if (!isNetworkAvailable) {
                setLoadingState(false)
            } else {
                binding.contentLayout.visibility = View.GONE

                val isAirplaneModeOn = Settings.Global.getInt(
                    contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
                ) != 0

                var isNetworkAvailable = false

                if (isAirplaneModeOn) {
                    // Airplane mode is on, show toast
                    Handler(Looper.getMainLooper()).post(ContextToastTask(this@SchoolDetailsActivity, 1))
                } else {
                    // Airplane mode is off, check network availability
                    val connectivityManager =
                        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = connectivityManager.activeNetwork
                        val capabilities = connectivityManager.getNetworkCapabilities(network)

                        isNetworkAvailable = capabilities?.let {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } == true
                    } else {
                        @Suppress("DEPRECATION")
                        val activeNetwork = connectivityManager.activeNetworkInfo
                        @Suppress("DEPRECATION")
                        isNetworkAvailable = activeNetwork?.isConnectedOrConnecting == true
                    }
                }

                if (isNetworkAvailable) {
                    lifecycleScope.launch(Dispatchers.IO) { SchoolRegistrationCoroutine(this@SchoolDetailsActivity).run() }
                }
            }
        } else if (view === binding.actionText4) {
            binding.contentLayout.visibility = View.GONE
            // Clearing the query runs the school listener's empty branch once initSchoolSearch has
            // installed it, which hides the result panels.
            binding.secondSearchView.setQuery("", false)
            binding.secondSearchView.clearFocus()
        } else if (view === binding.statusText1) {
            binding.statusText1.visibility = View.GONE
            binding.searchView.setIconifiedByDefault(true)
            binding.searchView.isFocusable = true
            binding.searchView.isIconified = false
            binding.searchView.requestFocusFromTouch()
        } else if (view === binding.statusText2) {
            binding.statusText2.visibility = View.GONE
            binding.statusText1.visibility = View.VISIBLE
            // Clearing the city also clears and disables the school field through
            // resetSchoolSearch.
            binding.searchView.setQuery("", false)
            binding.searchView.isIconified = false
            resetSchoolSearch()
        } else if (view === binding.footerText) {
            binding.footerText.visibility = View.GONE
            binding.secondSearchView.setIconifiedByDefault(true)
            binding.secondSearchView.isFocusable = true
            binding.secondSearchView.isIconified = false
        } else if (view === binding.detailText) {
            binding.footerText.visibility = View.VISIBLE
            binding.detailText.visibility = View.GONE
            binding.secondSearchView.setQuery("", false)
            binding.secondSearchView.isIconified = false
        } else if (view === binding.actionText2 || view === binding.actionText1 || view === binding.bottomLayout) {
            // Toggles the country list; each opening builds a new adapter over countryList, so it
            // shows whichever countries are loaded at that moment.
            if (binding.secondList.visibility == View.VISIBLE) {
                binding.secondList.visibility = View.GONE
                binding.actionText1.text = "V"
            } else {
                binding.actionText1.text = "U"
                binding.secondList.visibility = View.VISIBLE
                val countryAdapter: ArrayAdapter<String> = ArrayAdapter(
                    this@SchoolDetailsActivity, R.layout.school_search_layout, countryList
                )
                binding.secondList.adapter = countryAdapter
                binding.secondList.onItemClickListener = SchoolItemClickListener(this@SchoolDetailsActivity, 0)
            }
            // While the placeholder is still shown, actionText1 is set back to "V", even right
            // after the list was opened.
            if (binding.actionText2.text.toString() == "Select Country *") {
                binding.actionText1.text = "V"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentAPIVersion = Build.VERSION.SDK_INT
        val window = window
        // Status bar flags and colour are applied before the content view is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE
        // LiveData delivers values only once the activity is at least started, which is after this
        // method has assigned binding below.
        val cld =
            ConnectivityLiveData(this)
        cld.observe(this, ResultObserver(this))

        binding = DataBindingUtil.setContentView(this, R.layout.school_details_activity)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must follow the binding assignment, since setupViews reads binding throughout.
        setupViews()
    }

    /**
     * In edit mode reached from the board screen, BoardDetailsActivity is started in edit mode and
     * finishAffinity ends this task's stack; other edit cases use default back handling. Outside
     * edit mode the inter-school flow reroutes; otherwise the activity finishes with a slide
     * transition.
     */
    override fun onBackPressed() {
        if (isEditProfile) {
            if (AppFlags.isEditFromBoard) {
                val intent = Intent(this@SchoolDetailsActivity, BoardDetailsActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("CALL_FROM", "EDIT_PROFILE")
                startActivityForResult(intent, 100)
                if (!AppFlags.isEditFromBoard) {
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
                finishAffinity()
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            } else super.onBackPressed()
        } else {
            //Inter School Module
            if (AppFlags.isInterSchoolFlow) {
                openInterSchoolChallenge()
            } else {
                finish()
                overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

}
