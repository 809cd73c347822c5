package app.chapterlist;

import android.view.View;

import app.model.BoardResponse;
import com.rentalio.msvgolive.R;
import kotlin.jvm.internal.Intrinsics;

public final class BoardClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final int position;
    public final Object holder;
    public final Object board;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BoardListAdapter adapter = (BoardListAdapter) target;
                int pos = position;
                BoardListAdapter.BoardButtonViewHolder holder = (BoardListAdapter.BoardButtonViewHolder) this.holder;
                BoardResponse.Board board = (BoardResponse.Board) this.board;
                Intrinsics.checkNotNullParameter(adapter, "");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(board, "$board");
                if (adapter.itemType != pos) {
                    holder.boardButton.setBackgroundResource(R.drawable.button_bg);
                    adapter.itemType = pos;
                    adapter.selectedIndex = pos;
                    adapter.listener.onBoardSelected(pos, holder.boardButton.getText().toString(), board.getBoardName());
                    adapter.callback.notifyChanged();
                }
                break;
            case 1:
                StateBoardAdapter adapter1 = (StateBoardAdapter) target;
                int pos1 = position;
                StateBoardAdapter.StateBoardViewHolder holder1 = (StateBoardAdapter.StateBoardViewHolder) this.holder;
                BoardResponse.Board.BoardDetails board1 = (BoardResponse.Board.BoardDetails) this.board;
                // The value is unused; the read only touches the holder class.
                int number = StateBoardAdapter.StateBoardViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter1, "");
                Intrinsics.checkNotNullParameter(holder1, "$holder");
                Intrinsics.checkNotNullParameter(board1, "$board");
                adapter1.selectedIndex = pos1;
                adapter1.callback.notifyChanged();
                adapter1.listener.onBoardSelected(pos1, holder1.button.getText().toString(), board1.getBoardId());
                break;
            default:
                ClassListAdapter adapter2 = (ClassListAdapter) target;
                int pos2 = position;
                ClassListAdapter.ViewHolder holder2 = (ClassListAdapter.ViewHolder) this.holder;
                BoardResponse.Board.GradeList _class = (BoardResponse.Board.GradeList) this.board;
                Intrinsics.checkNotNullParameter(adapter2, "");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                Intrinsics.checkNotNullParameter(_class, "$_class");
                if (adapter2.lastPosition != pos2) {
                    holder2.titleView.setBackgroundResource(R.drawable.button_bg);
                    adapter2.lastPosition = pos2;
                    adapter2.selectedPosition = pos2;
                    adapter2.callback.notifyChanged();
                }
                adapter2.listener.onClassSelected(pos2, _class.getGradeName(), _class.getGradeId());
                break;
        }
    }

    public BoardClickListener(BoardListAdapter adapter, int pos, BoardListAdapter.BoardButtonViewHolder holder, BoardResponse.Board board) {
        this.type = 0;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
        this.board = board;
    }

    public BoardClickListener(StateBoardAdapter adapter, int pos, StateBoardAdapter.StateBoardViewHolder holder, BoardResponse.Board.BoardDetails board) {
        this.type = 1;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
        this.board = board;
    }

    public BoardClickListener(ClassListAdapter adapter, int pos, ClassListAdapter.ViewHolder holder, BoardResponse.Board.GradeList _class) {
        this.type = 2;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
        this.board = _class;
    }
}
