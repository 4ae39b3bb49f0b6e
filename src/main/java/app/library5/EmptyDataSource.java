/*
 * Implements ItemSource as one stateless shared instance whose refresh does nothing. Each query
 * method builds a new LibraryFeed on every call with the same four arguments, so no feed object is
 * shared between calls.
 */
package app.library5;

/**
 * Item source that never has content. Every query returns a constant flow holding one LibraryFeed
 * built from the stdlib EmptyList, so collectors get a single empty value that never changes.
 */
public final class EmptyDataSource implements ItemSource {
    /**
     * The only instance needed, because the class keeps no state.
     */
    public static final EmptyDataSource INSTANCE = new EmptyDataSource();

    @Override
    public final void refresh() {}

    @Override
    public final kotlinx.coroutines.flow.Flow items() {
        // Every feed uses the shared JarnApplicationHolder instance together with the stdlib's
        // shared empty list.
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        kotlin.collections.EmptyList items = kotlin.collections.EmptyList.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        // flowOf emits its single value and then completes, so a collector gets exactly one value
        // and is finished.
        return kotlinx.coroutines.flow.FlowKt.flowOf(appState);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow loadState() {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        kotlin.collections.EmptyList items = kotlin.collections.EmptyList.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return kotlinx.coroutines.flow.FlowKt.flowOf(appState);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow search(String query) {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        kotlin.collections.EmptyList items = kotlin.collections.EmptyList.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return kotlinx.coroutines.flow.FlowKt.flowOf(appState);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow allItems() {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        kotlin.collections.EmptyList items = kotlin.collections.EmptyList.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return kotlinx.coroutines.flow.FlowKt.flowOf(appState);
    }
}
