/*
 * Handles clicks for two lists, picked by a type code fixed in the constructor. For the class
 * list, target holds the grade item and holder the adapter: the click flips the item's selected
 * flag, redraws all rows and, if a listener is set, reports the position and item. For recent
 * searches, target holds the adapter and holder the row, and the click reports the position with
 * the row's shown search text.
 */
package app.chapterlist;

import android.view.View;

import app.model.GradeBooks;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    /**
     * Holds the adapter in the class case and a row view holder in the search case.
     */
    public final Object holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                GradeBooks _class = (GradeBooks) target;
                ClassListAdapter2 adapter = (ClassListAdapter2) holder;
                int pos = position;
                Intrinsics.checkNotNullParameter(_class, "$_class");
                Intrinsics.checkNotNullParameter(adapter, "");
                // The two branches differ only in the flag value written, so every click toggles
                // and notifies a set listener; for example, a selected item becomes unselected.
                if (!_class.isSelected()) {
                    _class.setSelected(true);
                    adapter.notifyDataSetChanged();
                    ClassListAdapter2.OnClassClickListener listener = adapter.getClassClickListener();
                    if (listener != null) {
                        listener.onClassClick(pos, _class);
                    }
                } else {
                    _class.setSelected(false);
                    adapter.notifyDataSetChanged();
                    ClassListAdapter2.OnClassClickListener listener = adapter.getClassClickListener();
                    if (listener != null) {
                        listener.onClassClick(pos, _class);
                    }
                }
                break;
            default:
                RecentSearchAdapter adapter1 = (RecentSearchAdapter) target;
                int pos1 = position;
                RecentSearchAdapter.SearchItemHolder holder = (RecentSearchAdapter.SearchItemHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter1, "");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                adapter1.getListener().onRecentSearchClick(pos1, holder.getSearchText().getText().toString());
                break;
        }
    }

    public ToggleClickListener(GradeBooks _class, ClassListAdapter2 adapter, int pos) {
        this.type = 0;
        this.target = _class;
        this.holder = adapter;
        this.position = pos;
    }

    public ToggleClickListener(RecentSearchAdapter adapter, int pos, RecentSearchAdapter.SearchItemHolder holder) {
        this.type = 1;
        this.target = adapter;
        this.position = pos;
        this.holder = holder;
    }
}
