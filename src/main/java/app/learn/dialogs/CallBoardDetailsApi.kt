/*
 * Fetches the board list for the stored school code, sending the stored bearer token, and turns it
 * into the grouped flat list that the board sheet shows. invoke makes the network request on the
 * caller's dispatcher, then switches to the main thread for every write to the view model, since
 * LiveData.setValue must run there. A null or non-200 response changes nothing and never sets
 * dataLoaded. An exception is only logged, also on the main thread.
 */
package app.learn.dialogs

import app.model.BoardResponse
import app.prefs.AppHelper
import app.prefs.appSchoolCode
import app.prefs.appToken
import app.requests.CountryRequest
import com.rentalio.msvgolive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the boards and groups them into an NCERT section and a CISCE section, each with a header row
class CallBoardDetailsApi(private val viewModel: BoardDetailsBottomSheetViewModel) {

    suspend fun invoke() {
        try {
            val countryRequest = CountryRequest(appSchoolCode)
            val response: BoardResponse? = viewModel.apiService.getBoard(
                "Bearer $appToken",
                countryRequest
            )
            if (response != null && response.code == 200) {
                withContext(Dispatchers.Main) {
                    val ncertBoards = ArrayList<BoardResponse.Boards>()
                    val cisceBoards = ArrayList<BoardResponse.Boards>()

                    // Every board is tagged viewType 2, and any category other than exactly NCERT
                    // lands in the second group.
                    response.boards?.forEach { board ->
                        board.viewType = 2

                        if (board.categoryName == "NCERT") {
                            ncertBoards.add(board)
                        } else {
                            cisceBoards.add(board)
                        }
                    }

                    // Example with two NCERT boards and one other: header(1), n1, n2, empty
                    // entry(3), header(1), c1, giving six items; the viewType 3 entry is added
                    // only after the NCERT group.
                    if (ncertBoards.isNotEmpty()) {
                        val textBoardsBased = viewModel.appContext.getString(R.string.text_boards_based)
                        val ncertTitle = String.format(textBoardsBased, "NCERT")
                        viewModel.headerList.add(0, BoardResponse.Boards("", "", ArrayList(), false, ncertTitle, ArrayList(), 1))
                        viewModel.headerList.addAll(ncertBoards)
                        viewModel.headerList.add(BoardResponse.Boards("", "", ArrayList(), false, "", ArrayList(), 3))
                    }

                    if (cisceBoards.isNotEmpty()) {
                        val textBoardsBased = viewModel.appContext.getString(R.string.text_boards_based)
                        val cisceTitle = String.format(textBoardsBased, "CISCE")
                        viewModel.headerList.add(BoardResponse.Boards("", "", ArrayList(), false, cisceTitle, ArrayList(), 1))
                        viewModel.headerList.addAll(cisceBoards)
                    }

                    response.boards?.let {
                        viewModel.boardSections = it
                        // boardSections ends up as a separate copy of headerList with the header
                        // rows included, so a selectedIndex taken from the displayed list points
                        // at the same entry.
                        val tempHeaderList = ArrayList(viewModel.headerList)
                        viewModel.boardSections = tempHeaderList

                        for (board in viewModel.headerList) {
                            viewModel.boardNames.add(board.board_name)
                            viewModel.boardCodes.add(board.board_id)
                            // filters is flattened across all entries and does not line up with
                            // headerList indices.
                            viewModel.filters.addAll(board.grades)
                        }
                    }
                    viewModel.dataLoaded.setValue(true)
                    // A section requested before the data arrived is opened now;
                    // loadSelectedSection reads selectedIndex, not this field.
                    if (viewModel.pendingSectionIndex != -1) {
                        viewModel.loadSelectedSection()
                    }

                    print("***headerList ${viewModel.headerList}" + "  size " + viewModel.headerList.size)
                }
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(ex, viewModel.appContext)
            }
        }
    }
}
