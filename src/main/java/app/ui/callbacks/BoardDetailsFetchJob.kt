/*
 * Loads the boards for AppState2.countryId using the stored bearer token, then fills lists held by
 * BoardDetailsActivity and sets the adapter on its recycler. The repository call runs on the
 * caller's dispatcher, while the loader, the adapter and the grade list are touched on
 * Dispatchers.Main. In edit profile mode it first finds the positions of the saved board and
 * grade. It writes those into the activity's selectedPosition and selectedGradePos and into
 * AppFlags before building the adapter.
 */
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

    suspend fun fetchBoards() {
        try {
            val countryRequest = CountryRequest(
                AppState2.countryId
            )
            // The `!!` throws when no component is returned. The catch below logs it, and the
            // loader stays visible in that case.
            val iAppRepository = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
            val response = iAppRepository.getBoard(
                "Bearer " + AppState2.authToken,
                countryRequest
            )
            // A null response hides the loader and returns early.
            if (response == null) {
                withContext(Dispatchers.Main) {
                    activity.hideProgress()
                }
                return
            }

            // The loader is hidden for every non-null response, including ones whose code is not
            // 200.
            withContext(Dispatchers.Main) {
                activity.hideProgress()
            }

            // Any other code stops here, and the recycler keeps its current adapter.
            if (response.code == 200) {
                BoardDetailsActivity.populateBoardList(activity, response.boards)

                // ArrayList(...) copies mList as it stands after populateBoardList, so later
                // changes to mList do not reach boardArrayList.
                activity.boardArrayList = ArrayList(activity.mList)

                // Each board appends its name, its id and all of its grades. Nothing here clears
                // these lists first, so a repeated fetch adds to the earlier entries.
                for (board in activity.boardArrayList) {
                    activity.emptyList1.add(board.boardName)
                    activity.emptyList2.add(board.boardId)
                    activity.gradeList.addAll(board.grades)
                }

                withContext(Dispatchers.Main) {
                    val adapter: BoardListAdapter
                    // Outside edit profile mode the adapter receives the activity's current
                    // selectedPosition unchanged.
                    if (!activity.isEditProfile()) {
                        adapter = BoardListAdapter(
                            activity.boardArrayList,
                            activity.mList, activity.selectedPosition, activity
                        )
                    } else {

                        // Preselect the matching board and grade
                        var selectedBoardPos = -1
                        if (activity.isEditProfile()) {
                            // A position in emptyList2 lines up with boardArrayList only when
                            // emptyList2 started empty, since both are filled in the same loop.
                            for ((index, boardId) in activity.emptyList2.withIndex()) {
                                if (activity.selectedBoardId == boardId) {
                                    selectedBoardPos = index
                                    println("**** preselected board $boardId and pos is $index")
                                    break
                                }
                            }
                        }

                        // Set to -1 when no id matches. For example, selectedBoardId 7 with ids
                        // [3, 7, 9] gives position 1.
                        activity.selectedPosition = selectedBoardPos
                        var selectedGradePos = -1
                        // The grade search needs a found board. For example, grade ids [10, 11]
                        // with selectedGrade 11 give position 1.
                        if (activity.isEditProfile() && selectedBoardPos != -1) {
                            for ((index, grade) in activity.boardArrayList[selectedBoardPos].grades.withIndex()) {
                                if (grade.gradeId == activity.selectedGrade) {
                                    selectedGradePos = index
                                    println("**** preselected grade $grade and pos is $index")
                                    break
                                }
                            }
                        }
                        activity.selectedGradePos = selectedGradePos
                        // These flags are only ever set to true here and are never reset.
                        if (activity.selectedPosition != -1) AppFlags.boardPreselected = true
                        if (selectedGradePos != -1) AppFlags.gradePreselected = true

                        adapter =
                            BoardListAdapter(
                                activity.boardArrayList,
                                activity.mList, activity.selectedPosition, activity
                            )
                    }

                    activity._view.questionsRecycler.adapter = adapter

                    // selectedGradePos is reassigned only in edit profile mode. Otherwise its
                    // earlier value decides whether the grade list opens.
                    if (activity.selectedGradePos != -1) {
                        activity.showGradeList()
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
