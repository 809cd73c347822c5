/*
 * Bottom sheet where the user picks a board, a class and an app language, then saves the choice.
 * The grid adapters report picks through onBoardSelected and onClassClick, which copy them into
 * fields of BoardDetailsBottomSheetViewModel, into AppFlags and into preferences via AppHelper.
 * The language chips restyle themselves, switch the activity locale and reload the labels. btnNext
 * checks that a board and a class are set, writes the full selection to preferences and to
 * AppState2.userInfo, and sets saveComplete. Seven LiveData fields are each observed through a
 * Banner with its own index.
 */
package app.learn.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.chapterlist.ClassListAdapter
import com.facebook.FacebookSdk
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentalio.msvgolive.R
import app.databinding.RecyclerScreenBinding
import app.fragments.ToastResetTask
import listeners.BoardSelectionListener
import app.model.UserInfo
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.viewmodel.ActivitySharedViewModel
import java.util.Locale

 class BoardDetailsDialog : BottomSheetDialogFragment(),
    View.OnClickListener, BoardSelectionListener, ClassListAdapter.ClassClickListener {

    /* ---------- view + ViewModels ---------- */
    lateinit var binding: RecyclerScreenBinding
    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the host activity.
     */
    val boardViewModel: BoardDetailsBottomSheetViewModel by viewModels()
    val sharedViewModel: ActivitySharedViewModel by activityViewModels()

    /* ---------- helper ---------- */
    private val toastDelayMillis = 300L

    /* ---------- click handler ---------- */
    override fun onClick(v: View?): Unit = with(boardViewModel) {
        when (v) {

            binding.btnNext -> {
                // Passes when both flags are set or both names are non-empty; picking a board and
                // then a class sets both flags, but picking a board again clears gradeSelected and
                // classLevel, so it fails until a class is chosen again.
                if ((AppFlags.boardSelected && AppFlags.gradeSelected) ||
                    (classLevel.isNotEmpty() && chapterName.isNotEmpty())
                ) {
                    // ---------- persist locally ----------
                    AppHelper.putStringPref(appContext, "boardName", "boardName", chapterName)
                    AppHelper.putStringPref(appContext, "gradeName", "gradeName", boardTitle)

                    if (schoolName != AppState2.userInfo?.boardId)
                        AppHelper.putBooleanPref(appContext, "isBoardUpdated", true,"")
                    if (mediumName != AppState2.userInfo?.gradeId)
                        AppHelper.putBooleanPref(appContext, "isGradeUpdated", true,"")

                    // A fresh UserInfo replaces the old one, so fields not set here take UserInfo
                    // defaults.
                    AppState2.userInfo = UserInfo().apply {
                        boardId    = schoolName
                        gradeId = mediumName
                        boardName = chapterName
                        gradeName = classLevel
                        tagSeven = languageCode
                    }

                    AppHelper.putBooleanPref(appContext, "SP_KEY_GUEST_BOARD_GRADE_SET", true,"")
                    AppHelper.putStringPref(appContext, "msv_pref",
                        "SP_KEY_PREFERRED_LANGUAGE", languageCode)

                    AppHelper.putStringPref(appContext, "msv_pref", "SP_KEY_GUEST_BOARD_NAME", chapterName)
                    AppHelper.putStringPref(appContext, "msv_pref", "SP_KEY_GUEST_BOARD_ID",   schoolName)
                    AppHelper.putStringPref(appContext, "msv_pref", "SP_KEY_GUEST_GRADE_NAME", classLevel)
                    AppHelper.putStringPref(appContext, "msv_pref", "SP_KEY_GUEST_GRADE_ID",  mediumName)

                    // saveComplete is observed by the Banner with index 5.
                    saveComplete.setValue(true)

                } else {
                    // show "required field" toast
                    val ctx = context ?: return@with
                    val delay = toastDelayMillis

                    // The shared toast is cancelled first so repeated taps replace it rather than
                    // queue; the posted task runs 300 ms later.
                    AppHelper.toast?.cancel()

                    AppHelper.toast = Toast.makeText(ctx, "* mark field is mandatory", Toast.LENGTH_SHORT)

                    AppHelper.toast?.show()

                    Handler(Looper.getMainLooper())
                        .postDelayed(ToastResetTask.cancelToastTask, delay)
                }
            }

            /* ---------- language picker ---------- */
            binding.tvSelectYourClass -> {
                // Unselect both chips, highlight the tapped one, apply the locale, then reload
                // labels, so getString reads the new language.
                AppFlags.languageSelected = true
                languageCode = "hi"
                resetLanguageStyles()
                styleSelectedLanguage(binding.tvSelectYourClass)

                changeLang(requireActivity(), languageCode)
                updateLabels()
            }

            binding.tvRequiredInfo -> {
                AppFlags.languageSelected = true
                // The second chip mirrors the first with "en" in place of "hi".
                languageCode = "en"
                resetLanguageStyles()
                styleSelectedLanguage(binding.tvRequiredInfo)

                changeLang(requireActivity(), languageCode)
                updateLabels()
            }

        }
    }

    /* ---------- board chosen from grid ---------- */
    override fun onBoardSelected(position: Int, _boardName: String, _board_id: String): Unit =
        with(boardViewModel) {
            // A new board clears the class choice: classLevel empties, gradeSelected becomes false
            // and pendingSectionIndex becomes -1 before loadSelectedSection runs; position, name
            // and id are stored in preferences.
            errorVisible.setValue(false)
            chapterName   = _boardName
            schoolName   = _board_id
            selectedIndex = position
            pendingSectionIndex = -1
            loadSelectedSection()
            classLevel = ""
            AppFlags.gradeSelected = false
            AppFlags.boardSelected = true
            AppHelper.putIntPref(appContext, "boardPos", selectedIndex)
            AppHelper.putStringPref(appContext, "boardName", "boardName", chapterName)
            AppHelper.putStringPref(appContext, "boardId",     "boardId", _board_id)
        }


    /* ---------- class (section) picked ---------- */
    override fun onClassClick(position: Int, _classValue: String, _classId: String): Unit =
        with(boardViewModel) {
            // boardTitle comes from currentItems at the tapped position, so position must lie
            // inside that list; both gradeValue and gradeId preferences receive the class id.
            errorVisible.setValue(true)
            classLevel = _classValue
            mediumName = _classId
            pendingSectionIndex = position
            boardTitle = currentItems[position].grade_name
            AppFlags.gradeSelected = true
            AppHelper.putIntPref(appContext, "gradePos", pendingSectionIndex)
            AppHelper.putStringPref(appContext, "gradeValue", "gradeValue", _classId)
            AppHelper.putStringPref(appContext, "gradeId", "gradeId", _classId)

        }

    /* ---------- fragment lifecycle ---------- */
    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        setStyle(STYLE_NORMAL, R.style.BoardDetailsBottomSheetDialogTheme)
    }

    /**
     * Same sheet setup as the exit dialog: the container is found on show and made draggable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { d ->
                val bs = (d as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bs).apply {
                    isDraggable  = true

                }
            }
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_board_details, container, false)


        return binding.root
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onPause() {
        super.onPause()
        // Cancels the shared toast so it does not stay on screen while the fragment is paused.
        AppHelper.toast?.cancel()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // Key events on the dialog go to DialogKeyListener, built with this fragment.
        dialog?.setOnKeyListener(DialogKeyListener(this))
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)

        /* ----- RecyclerViews ----- */
        binding.recyclerViewBoard.layoutManager =
            GridLayoutManager(requireContext(), 2)
        // recyclerViewBoard lays boards out in 2 columns, and recyclerViewClass lays classes out in 4.
        binding.recyclerViewBoard.itemAnimator = DefaultItemAnimator()
        // Only the board grid is marked fixed-size; the class grid is not.
        binding.recyclerViewBoard.setHasFixedSize(true)

        binding.recyclerViewClass.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerViewClass.itemAnimator = DefaultItemAnimator()

        /* ----- Buttons ----- */
        binding.btnNext.setOnClickListener(this)
        binding.tvSelectYourClass  .setOnClickListener(this)
        binding.tvRequiredInfo.setOnClickListener(this)

        /* ----- ViewModel wiring ----- */
        with(boardViewModel) {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed; indices 0 to 6 tell the Banner instances apart.
            dataLoaded     .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,0))
            showEmpty      .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,1))
            errorVisible   .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,2))
            sectionChanged .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,3))
            titleLiveData  .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,4))
            saveComplete   .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,5))
            textSize       .observe(viewLifecycleOwner,Banner(this@BoardDetailsDialog,6))
        }

    }

    companion object { const val STYLE_NORMAL = 0 }

    /**
     * Applies the selected background and text colour; resetLanguageStyles sets both chips back to
     * the unselected pair.
     */
    fun styleSelectedLanguage(view: TextView) {
        if (view.context != null) {
            view.background = (ContextCompat.getDrawable(view.context, R.drawable.profile_lang_selected_bg))

            view.setTextColor(ContextCompat.getColor(view.context, R.color.profile_lang_selected_color))
        }
    }
    fun resetLanguageStyles() {
        if (binding.tvSelectYourClass.context != null) {
            binding.tvSelectYourClass.background =ContextCompat.getDrawable(binding.tvSelectYourClass.context, R.drawable.profile_lang_unselected_bg)
            binding.tvSelectYourClass.setTextColor(ContextCompat.getColor(binding.tvSelectYourClass.context, R.color.profile_lang_unselected_color))
        }
        if (binding.tvRequiredInfo.context != null) {
            binding.tvRequiredInfo.background = ContextCompat.getDrawable(binding.tvRequiredInfo.context, R.drawable.profile_lang_unselected_bg)
            binding.tvRequiredInfo.setTextColor(ContextCompat.getColor(binding.tvRequiredInfo.context, R.color.profile_lang_unselected_color))
        }

    }
    /**
     * Re-reads every label string so it follows the locale set by changeLang.
     */
    fun updateLabels() {
        binding.apply {
            tvSelectYourBoard.text    =  getString(R.string.text_get_started)
            txtVwInternetMesgOn.text  = getString(R.string.text_select_board_aestrik)
            txtVwInternetMesg.text   = getString(R.string.text_select_class_aestrik)
            labelTxtVw.text    = getString(R.string.text_change_any_point)
            tvView8.text   = getString(R.string.text_choose_language)
            btnNext.text = getString(R.string.btn_start_now)
        }
    }

    // Applies the given language (or the device language when none is set) to the activity's resources
    private fun changeLang(activity: Activity, language: String?) {
        try {
            WebView(FacebookSdk.getApplicationContext()).destroy()
            var lang = language
            // With no language given, the device language is used and stored in userInfo.tagSeven;
            // e.g. an empty code on a French device gives "fr".
            if (lang.isNullOrEmpty()) {
                lang = Locale.getDefault().language
                AppState2.userInfo?.tagSeven = lang
            }
            // lang is never null here, since the branch above fills it in.
            val locale = Locale(lang ?: "")
            Locale.setDefault(locale)
            val resources = activity.resources
            val configuration = resources.getConfiguration()
            configuration.setLocale(locale)
            // Updates the activity's resources in place; any exception is swallowed, leaving the
            // previous locale.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } catch (e: Exception) {
        }
    }
}
