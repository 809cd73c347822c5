/*
 * Handles row clicks for three selection lists with one class: each constructor stores a type code
 * with the adapter, row position, view holder and data item, and onClick casts them back by that
 * code. The board list and class list ignore a repeat click on the row already recorded as current
 * for selection; otherwise they repaint the tapped button, store the position and redraw all rows.
 * The state board list always re-selects and redraws. Each kind then tells the adapter's listener
 * the position, a label and an id, except that the board list skips the listener on a repeat
 * click.
 */
package app.chapterlist;

import android.view.View;

import app.model.BoardResponse;
import com.rentalio.msvgolive.R;
import kotlin.jvm.internal.Intrinsics;

public final class BoardClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to 0, 1 or 2; onClick sends every value other than 0 and 1 to
     * the class list branch.
     */
    public final int type;
    public final Object target;
    public final int position;
    public final Object holder;
    /**
     * Data item of the clicked row; its concrete class matches the constructor that set type, so
     * the casts in onClick hold.
     */
    public final Object board;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BoardListAdapter adapter = (BoardListAdapter) target;
                int pos = position;
                BoardListAdapter.BoardButtonViewHolder holder = (BoardListAdapter.BoardButtonViewHolder) this.holder;
                BoardResponse.Boards board = (BoardResponse.Boards) this.board;
                Intrinsics.checkNotNullParameter(adapter, "");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(board, "$board");
                // getItemType holds the last clicked position here, so clicking row 2 while it is
                // 2 leaves everything untouched.
                if (adapter.getItemType() != pos) {
                    holder.getBoardButton().setBackgroundResource(R.drawable.button_bg);
                    adapter.setItemType(pos);
                    adapter.setSelectedIndex(pos);
                    // The label is read from the button's current text, not from the board item.
                    adapter.getListener().onBoardSelected(pos, holder.getBoardButton().getText().toString(), board.getBoard_id());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                StateBoardAdapter adapter1 = (StateBoardAdapter) target;
                int pos1 = position;
                StateBoardAdapter.StateBoardViewHolder holder1 = (StateBoardAdapter.StateBoardViewHolder) this.holder;
                BoardResponse.Boards.BoardDetails board1 = (BoardResponse.Boards.BoardDetails) this.board;
                // The value is unused; the read only touches the holder class.
                int number = StateBoardAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter1, "");
                Intrinsics.checkNotNullParameter(holder1, "$holder");
                Intrinsics.checkNotNullParameter(board1, "$board");
                // No repeat check here: tapping the already selected row still redraws and
                // notifies again.
                adapter1.setSelectedIndex(pos1);
                adapter1.notifyDataSetChanged();
                adapter1.getListener().onBoardSelected(pos1, holder1.getButton().getText().toString(), board1.getBoard_id());
                break;
            default:
                ClassListAdapter adapter2 = (ClassListAdapter) target;
                int pos2 = position;
                ClassListAdapter.ViewHolder holder2 = (ClassListAdapter.ViewHolder) this.holder;
                BoardResponse.Boards.GradeList _class = (BoardResponse.Boards.GradeList) this.board;
                Intrinsics.checkNotNullParameter(adapter2, "");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                Intrinsics.checkNotNullParameter(_class, "$_class");
                // A repeat click on the stored position skips the repaint and redraw but still
                // reaches the listener below.
                if (adapter2.getLastPosition() != pos2) {
                    holder2.getTitleView().setBackgroundResource(R.drawable.button_bg);
                    adapter2.setLastPosition(pos2);
                    adapter2.setSelectedPosition(pos2);
                    adapter2.notifyDataSetChanged();
                }
                adapter2.getListener().onClassClick(pos2, _class.getGrade_name(), _class.getGrade_id());
                break;
        }
    }

    public BoardClickListener(BoardListAdapter adapter, int pos, BoardListAdapter.BoardButtonViewHolder holder, BoardResponse.Boards board) {
        this.type = 0;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
        this.board = board;
    }

    public BoardClickListener(StateBoardAdapter adapter, int pos, StateBoardAdapter.StateBoardViewHolder holder, BoardResponse.Boards.BoardDetails board) {
        this.type = 1;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
        this.board = board;
    }

    public BoardClickListener(ClassListAdapter adapter, int pos, ClassListAdapter.ViewHolder holder, BoardResponse.Boards.GradeList _class) {
        this.type = 2;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
        this.board = _class;
    }
}
