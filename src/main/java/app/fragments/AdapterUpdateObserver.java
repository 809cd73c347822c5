/*
 * Feeds LiveData updates from SearchConceptVideoFragment into its VideoListAdapter, with kind
 * choosing the role. Kind 0 receives a full topic list: it clears the adapter's loading flag,
 * installs the list and redraws everything. Any other kind receives a Boolean; when true, it
 * appends a flagged placeholder ChapterTopic and sets loading. The two roles pair up, because the
 * next list delivery replaces the list that holds the placeholder.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.chapterlist.VideoListAdapter;
import app.model.ChapterTopic;

import java.util.ArrayList;
import java.util.Objects;

public final class AdapterUpdateObserver implements Observer {
    /**
     * Zero selects the list-replacement branch; every other value selects the loading-signal
     * branch.
     */
    public final int kind;
    public final SearchConceptVideoFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            SearchConceptVideoFragment searchConceptVideoFragment = this.owner;
            ArrayList arrayList = (ArrayList) obj;
            int defaultIndex = SearchConceptVideoFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(searchConceptVideoFragment, "this$0");
            VideoListAdapter adapter = searchConceptVideoFragment.getAdapter();
            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
            Objects.requireNonNull(adapter);
            if (adapter.loading) {
                adapter.loading = false;
            }
            // The adapter keeps this very list object, so a later placeholder add in the other
            // branch mutates the same list.
            adapter.topics = arrayList;
            searchConceptVideoFragment.getAdapter().notifyDataSetChanged();
        } else {
            SearchConceptVideoFragment searchConceptVideoFragment = this.owner;
            Boolean bool = (Boolean) obj;
            int defaultIndex = SearchConceptVideoFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(searchConceptVideoFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                VideoListAdapter adapter = searchConceptVideoFragment.getAdapter();
                Objects.requireNonNull(adapter);
                ChapterTopic chapterTopic = new ChapterTopic();
                chapterTopic.setFlagged(true);
                adapter.topics.add(chapterTopic);
                // Announces only the last position, the one just appended; e.g. 10 topics become
                // 11 and position 10 is inserted.
                adapter.notifyItemInserted(adapter.topics.size() - 1);
                adapter.loading = true;
            }
        }
    }

    public AdapterUpdateObserver(SearchConceptVideoFragment searchConceptVideoFragment, int i) {
        this.kind = i;
        this.owner = searchConceptVideoFragment;
    }
}
