/*
 * Forwards a click on a chapter note row to the adapter's listener, choosing the callback by a
 * type code the caller passes in.
 */
package app.chapterlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PageClickListener implements View.OnClickListener {

    public final int type;
    public final ChapterNotesAdapter target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ChapterNotesAdapter adapter = target;
                int pos = position;
                Intrinsics.checkNotNullParameter(adapter, "");
                // The replace callback gets the whole item list rather than the one item at pos.
                adapter.getListener().onItemsReplaced(pos, adapter.getItems());
                break;
            case 1:
                ChapterNotesAdapter adapter1 = target;
                int pos1 = position;
                Intrinsics.checkNotNullParameter(adapter1, "");
                // get(pos1) reads the list at click time, so pos1 must still be inside it; a
                // position of 5 on a four-item list throws IndexOutOfBoundsException.
                adapter1.getListener().onItemClicked(pos1, adapter1.getItems().get(pos1));
                break;
            case 2:
                ChapterNotesAdapter adapter2 = target;
                int pos2 = position;
                Intrinsics.checkNotNullParameter(adapter2, "");
                adapter2.getListener().onItemMoved(pos2, adapter2.getItems().get(pos2));
                break;
            default:
                ChapterNotesAdapter adapter3 = target;
                int pos3 = position;
                Intrinsics.checkNotNullParameter(adapter3, "");
                adapter3.getListener().onItemInserted(pos3, adapter3.getItems().get(pos3));
                break;
        }
    }

    /**
     * type is not checked: 0 means replaced, 1 clicked, 2 moved, and anything else inserted.
     */
    public PageClickListener(ChapterNotesAdapter adapter, int pos, int type) {
        this.type   = type;
        this.target = adapter;
        this.position = pos;
    }
}
