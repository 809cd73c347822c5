/*
 * Routes LiveData updates from SearchResultsFragment into its QuestionListAdapter2 according to
 * kind. Kind 0 receives a question list: it clears the adapter's loading flag, stores the list and
 * redraws everything. Any other kind receives a Boolean and, when true, appends a selected
 * QuizQuestion2 placeholder at the end and sets loading. In both branches a null adapter throws
 * from Objects.requireNonNull.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.chapterlist.QuestionListAdapter2;
import app.model.QuizQuestion2;

import java.util.ArrayList;
import java.util.Objects;

public final class NotesAdapterObserver implements Observer {
    public final int kind;
    public final SearchResultsFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            SearchResultsFragment searchResultsFragment = this.owner;
            ArrayList arrayList = (ArrayList) obj;
            int defaultResultIndex = SearchResultsFragment.DEFAULT_RESULT_INDEX;
            Intrinsics.checkNotNullParameter(searchResultsFragment, "this$0");
            QuestionListAdapter2 adapter = searchResultsFragment.getAdapter();
            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
            // Checked after the list, so a null list fails first, with the "it" message, before
            // the adapter is examined.
            Objects.requireNonNull(adapter);
            if (adapter.loading) {
                adapter.loading = false;
            }
            adapter.questions = arrayList;
            searchResultsFragment.getAdapter().notifyDataSetChanged();
        } else {
            SearchResultsFragment searchResultsFragment = this.owner;
            Boolean bool = (Boolean) obj;
            int defaultResultIndex = SearchResultsFragment.DEFAULT_RESULT_INDEX;
            Intrinsics.checkNotNullParameter(searchResultsFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // A false signal leaves the adapter untouched, including any placeholder already
            // appended.
            if (bool.booleanValue()) {
                QuestionListAdapter2 adapter = searchResultsFragment.getAdapter();
                Objects.requireNonNull(adapter);
                QuizQuestion2 quizQuestion2 = new QuizQuestion2();
                quizQuestion2.setSelected(true);
                adapter.questions.add(quizQuestion2);
                adapter.notifyItemInserted(adapter.questions.size() - 1);
                adapter.loading = true;
            }
        }
    }

    public NotesAdapterObserver(SearchResultsFragment searchResultsFragment, int i) {
        this.kind = i;
        this.owner = searchResultsFragment;
    }
}
