package app.library5;

/**
 * Source of library items and list state.
 */
public interface ItemSource {

    xc.i_2 items();

    xc.i_2 allItems();

    xc.i_2 search(final String query);

    xc.i_2 library();

    /** Default list settings. */
    default LibraryRepository defaultOptions() {
        return NullRepository.idle;
    }

    /** Initial state for the library list, sorted by name. */
    default xc.i_2 initialState() {
        // Sort is fixed to name here, so a different starting order needs an override of this
        // method.
        SortOrder sort = SortOrder.Name;
        JarnApplicationHolder dummy = JarnApplicationHolder.INSTANCE;
        wb.y_2 emptyItems = wb.y_2.b;
        // Every call builds a new wrapper around a new feed, and nothing is cached between calls.
        return xc.s0_2.w(new LibraryFeed(emptyItems, dummy, 0, sort));
    }

    void refresh();

    default xc.i_2 filtered(String query) {
        return xc.s0_2.w(new JarnSystemNow(query, 6));
    }

    /** Search results for a query; a flow holding null by default. */
    default xc.i_2 searchLanes(String query) {
        // The query is ignored, so sources that search lanes must override this.
        return xc.s0_2.w(null);
    }
}
