package app.ui.callbacks

import app.chapterlist.BoardListAdapter
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.CountryRequest
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardDetailsFetchJob(private val activity: BoardDetailsActivity) {

    /**
     * Loads boards for AppState2.countryId into the activity and installs the list adapter; any
     * exception is logged on the main thread instead of propagating.
     */
    suspend fun fetchBoards() {
        try {
            val countryRequest = CountryRequest(
                AppState2.countryId
            )
            val iAppRepository = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
            val response = iAppRepository.getBoard(
                "Bearer " + AppState2.authToken,
                countryRequest
            )
            // A null response returns early and leaves the loader showing.
            if (response == null) {
                return
            }

            // The loader is hidden before the code check, so non-200 responses also dismiss it.
            withContext(Dispatchers.Main) {
                activity.hideLoader()
            }

            if (response.code == 200) {
                activity.boardData = response.boards

                activity.boardArrayList = ArrayList(activity.boardItems)

                // These lists are appended to, never cleared, so each call adds entries again.
                for (board in activity.boardArrayList) {
                    activity.boardNames.add(board.boardName)
                    activity.boardIds.add(board.boardId)
                    activity.gradeList.addAll(board.grades)
                }

                // Adapter creation and RecyclerView access run on the main thread.
                withContext(Dispatchers.Main) {
                    val adapter: BoardListAdapter
                    if (!activity.hasPreselection()) {
                        adapter = BoardListAdapter(
                            activity.boardArrayList,
                            activity.boardItems, activity.selectedBoardPosition, activity
                        )
                    } else {

                        // Preselect the matching board and grade
                        var selectedBoardPos = -1
                        if (activity.hasPreselection()) {
                            // A position in boardIds lines up with boardArrayList only when
                            // boardIds started empty, since both are filled in the same loop.
                            for ((index, boardId) in activity.boardIds.withIndex()) {
                                if (activity.preselectedBoardId == boardId) {
                                    selectedBoardPos = index
                                    println("**** preselected board $boardId and pos is $index")
                                    break
                                }
                            }
                        }

                        // -1 means no board id matched.
                        activity.selectedBoardPosition = selectedBoardPos
                        var selectedGradePos = -1
                        if (activity.hasPreselection()) {
                            for ((index, grade) in activity.boardArrayList[selectedBoardPos].grades.withIndex()) {
                                if (grade.gradeId == activity.preselectedGradeId) {
                                    selectedGradePos = index
                                    println("**** preselected grade $grade and pos is $index")
                                    break
                                }
                            }
                        }
                        activity.selectedGradePosition = selectedGradePos
                        // Flags are only ever set to true here, never reset.
                        if (activity.selectedBoardPosition != -1) AppFlags.boardPreselected = true
                        if (selectedGradePos != -1) AppFlags.gradePreselected = true

                        adapter =
                            BoardListAdapter(
                                activity.boardArrayList,
                                activity.boardItems, activity.selectedBoardPosition, activity
                            )
                    }

                    activity._view.questionsRecycler.adapter = adapter

                    // Without preselection this reads whatever selectedGradePosition already held.
                    if (activity.selectedGradePosition != -1) {
                        activity.showPreselectedGrade()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(e, activity)
            }
        }
    }
}
