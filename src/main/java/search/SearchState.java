package search;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SearchState {
    public MutableState<String> queryText;
    public MutableState<ComposeItemData> selectedTab;
    public MutableState expanded;
    public MutableState<SearchResults> results;
    public MutableState<String> queryInput;
    public MutableState filter;

    /**
     * Reads queryText. queryInput is a separate state.
     */
    public final String getQuery() {
        return queryText.getValue();
    }

    // Moves the selection by direction among the tabs that have results, or among all tabs when none do.
    public final void stepTab(int direction) {
        SearchResults results = this.results.getValue();
        MutableState<ComposeItemData> mutableState = this.selectedTab;
        ComposeItemData selectedTab = mutableState.getValue();
        results.getClass();
        selectedTab.getClass();
        Iterable entries = ComposeItemData.entries;
        ArrayList arrayList = new ArrayList();
        for (Object tab : entries) {
            if (results.sizeOf((ComposeItemData) tab) > 0) {
                arrayList.add(tab);
            }
        }
        List tabs = arrayList;
        // With no results anywhere, every tab stays reachable.
        if (tabs.isEmpty()) {
            tabs = ComposeItemData.entries;
        }
        // Starts from results.nextNonEmpty(selectedTab). A tab that is not in the list falls back
        // to index 0.
        int index = tabs.indexOf(results.nextNonEmpty(selectedTab));
        if (index < 0) {
            index = 0;
        }
        // The value from coerceIn is used directly as an index into tabs.
        ComposeItemData item = (ComposeItemData) tabs.get(RangesKt.coerceIn(index + direction, CollectionsKt.getIndices(tabs)));
        mutableState.setValue(item);
    }

    public final void updateQuery(String chunk) {
        chunk.getClass();
        // Chunk must be non-null. The current query plus chunk is passed through take with 60
        // before it is stored.
        queryText.setValue(StringsKt.take(getQuery() + chunk, 60));
    }
}
