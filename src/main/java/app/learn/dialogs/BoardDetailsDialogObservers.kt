package app.learn.dialogs

import android.content.DialogInterface
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.chapterlist.BoardListAdapter
import app.chapterlist.ClassListAdapter

/**
 * One observer per live value of [BoardDetailsBottomSheetViewModel], told apart by kind (the order
 * BoardDetailsDialog.onViewCreated registers them): 0 dataLoaded, 1 showEmpty, 2 errorVisible,
 * 3 sectionChanged, 4 titleLiveData, 5 saveComplete, 6 textSize.
 */
class Banner(private val dialog: BoardDetailsDialog, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (dialog.view == null) return
        val binding = dialog.binding
        val vm = dialog.boardViewModel
        when (kind) {
            // Boards arrived: the board grid shows headerList, selection indices index boardSections.
            0 -> if (value == true) {
                binding.startLessonBtn.visibility = View.GONE
                binding.recyclerViewBoard.adapter = BoardListAdapter(vm.boardSections, vm.headerList, vm.selectedIndex, dialog)
            }
            // Loading indicator.
            1 -> binding.startLessonBtn.visibility = if (value == true) View.VISIBLE else View.GONE
            // false after a board is picked (class must be chosen again), true once a class is picked:
            // the continue button is dimmed meanwhile but stays clickable (its click shows the
            // "mandatory" toast).
            2 -> binding.btnNext.alpha = if (value == true) 1.0f else 0.3f
            // A board was picked: its classes are listed, the pending class (if any) highlighted.
            3 -> if (value == true) {
                binding.recyclerViewClass.adapter = ClassListAdapter(vm.currentItems, vm.pendingSectionIndex, dialog)
            }
            // A message for the user.
            4 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let {
                Toast.makeText(dialog.context, it, Toast.LENGTH_LONG).show()
            }
            // Board, class and language are stored: the sheet closes and the host page reloads.
            5 -> if (value == true) {
                dialog.sharedViewModel.refreshPage()
                dialog.dismissAllowingStateLoss()
            }
            // Heading size in pixels (45 for Hindi, 50 otherwise).
            6 -> (value as? Int)?.let { binding.tvSelectYourBoard.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        }
    }
}

/**
 * The sheet cannot be left by tapping outside; the back key closes it only once a board and a class
 * are chosen, and is swallowed otherwise.
 */
class DialogKeyListener(private val dialog: BoardDetailsDialog) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        val vm = dialog.boardViewModel
        if (event?.action == KeyEvent.ACTION_UP && vm.chapterName.isNotEmpty() && vm.classLevel.isNotEmpty()) {
            dialog.dismissAllowingStateLoss()
        }
        return true
    }
}
