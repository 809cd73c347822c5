/*
 * Applies LiveData updates to TextbookSearchFragment's QuestionListAdapter, with kind 0 handling a
 * delivered question list and any other kind handling a Boolean loading signal. A list replaces
 * the adapter's data, clears its loading flag and redraws the whole list. A true signal appends a
 * selected placeholder Solution, announces that single insertion and sets loading. Unlike the
 * other observers here, a null adapter is tolerated and the update is silently skipped.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.chapterlist.QuestionListAdapter;
import app.model.Solution;

import java.util.ArrayList;

public final class ListUpdateObserver implements Observer {
    public final int kind;
    public final TextbookSearchFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            TextbookSearchFragment textbookSearchFragment = this.owner;
            ArrayList arrayList = (ArrayList) obj;
            int defaultIndex = TextbookSearchFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(textbookSearchFragment, "this$0");
            QuestionListAdapter adapter = textbookSearchFragment.getAdapter();
            // With no adapter the delivered list is dropped; nothing is kept for a later adapter.
            if (adapter != null) {
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                if (adapter.isLoading) {
                    adapter.isLoading = false;
                }
                adapter.questionList = arrayList;
            }
            // Fetched again through the getter and checked on its own, so the redraw is skipped
            // independently when the adapter is null.
            RecyclerView.Adapter recyclerAdapter = textbookSearchFragment.getAdapter();
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            TextbookSearchFragment textbookSearchFragment = this.owner;
            Boolean bool = (Boolean) obj;
            int defaultIndex = TextbookSearchFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(textbookSearchFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                QuestionListAdapter adapter = textbookSearchFragment.getAdapter();
                if (adapter != null) {
                    Solution solution = new Solution();
                    solution.setSelected(true);
                    adapter.questionList.add(solution);
                    // Notifies only the new last row, e.g. position 5 once a sixth item is added,
                    // instead of redrawing everything.
                    adapter.notifyItemInserted(adapter.questionList.size() - 1);
                    adapter.isLoading = true;
                }
            }
        }
    }

    public ListUpdateObserver(TextbookSearchFragment textbookSearchFragment, int i) {
        this.kind = i;
        this.owner = textbookSearchFragment;
    }
}
