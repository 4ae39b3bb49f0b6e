package app.library5;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.EmptyList;

/**
 * Source of library items and list state.
 */
public interface ItemSource {

    Flow items();

    Flow allItems();

    Flow search(final String query);

    Flow loadState();

    /** Default list settings. */
    default LibraryRepository defaultOptions() {
        return NullRepository.idle;
    }

    /** Initial state for the library list, sorted by name. */
    default Flow initialState() {
        // Sort is fixed to name here, so a different starting order needs an override of this
        // method.
        SortOrder sort = SortOrder.Name;
        JarnApplicationHolder dummy = JarnApplicationHolder.INSTANCE;
        EmptyList emptyItems = EmptyList.INSTANCE;
        // Every call builds a new wrapper around a new feed, and nothing is cached between calls.
        return FlowKt.flowOf(new LibraryFeed(emptyItems, dummy, 0, sort));
    }

    void refresh();

    default Flow filtered(String query) {
        return FlowKt.flowOf(new JarnSystemNow(query, null, null, false, 14, null));
    }

    /** Search results for a query; a flow holding null by default. */
    default Flow searchLanes(String query) {
        // The query is ignored, so sources that search lanes must override this.
        return FlowKt.flowOf(null);
    }
}
