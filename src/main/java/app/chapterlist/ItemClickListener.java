/*
 * Routes a row click to one of four adapters by a type code fixed in the constructor. The first
 * two hand the click to a new instance of the adapter's own inner ItemClickListener built with the
 * stored position; the last two write the position into the adapter's selectedPosition, clear
 * selectedKey to an empty string and redraw every row.
 */
package app.chapterlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 is the more menu, 1 note images, 2 snap books and 3 snap chapters; any value above 2 takes
     * the snap chapter branch.
     */
    public final int type;
    public final Object target;
    public final int position;


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MoreMenuAdapter adapter = (MoreMenuAdapter) target;
                int pos = position;
                Intrinsics.checkNotNullParameter(adapter, "");
                // The same view is passed through, so the inner listener sees the original click
                // target.
                adapter.new ItemClickListener(pos).onClick(view);
                break;
            case 1:
                NoteImageAdapter adapter1 = (NoteImageAdapter) target;
                int pos1 = position;
                Intrinsics.checkNotNullParameter(adapter1, "");
                adapter1.new ItemClickListener(pos1).onClick(view);
                break;
            case 2:
                SnapBookAdapter adapter2 = (SnapBookAdapter) target;
                int pos2 = position;
                Intrinsics.checkNotNullParameter(adapter2, "");
                adapter2.selectedPosition = pos2;
                adapter2.selectedKey = "";
                adapter2.notifyDataSetChanged();
                break;
            default:
                SnapChapterAdapter adapter3 = (SnapChapterAdapter) target;
                int pos3 = position;
                Intrinsics.checkNotNullParameter(adapter3, "");
                // Same effect as the book branch; only the order of the two field writes differs.
                adapter3.selectedKey = "";
                adapter3.selectedPosition = pos3;
                adapter3.notifyDataSetChanged();
                break;
        }
    }

    public ItemClickListener(MoreMenuAdapter adapter, int pos) {
        this.type = 0;
        this.target = adapter;
        this.position = pos;
    }

    public ItemClickListener(NoteImageAdapter adapter, int pos) {
        this.type = 1;
        this.target = adapter;
        this.position = pos;
    }

    public ItemClickListener(SnapBookAdapter adapter, int pos) {
        this.type = 2;
        this.target = adapter;
        this.position = pos;
    }

    public ItemClickListener(SnapChapterAdapter adapter, int pos) {
        this.type = 3;
        this.target = adapter;
        this.position = pos;
    }
}
