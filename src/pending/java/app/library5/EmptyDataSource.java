package app.library5;

/**
 * Item source that never has content. Every query returns a constant flow holding one LibraryFeed
 * built from EmptyItems, so collectors get a single empty value that never changes.
 */
public final class EmptyDataSource implements ItemSource {
    public static final EmptyDataSource INSTANCE = new EmptyDataSource();

    @Override
    public final void refresh() {}

    @Override
    public final flow.AppFilter items() {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        collections.EmptyItems items = collections.EmptyItems.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return flow.FlowBuilders.constant(appState);
    }

    @Override
    public final flow.AppFilter loadState() {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        collections.EmptyItems items = collections.EmptyItems.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return flow.FlowBuilders.constant(appState);
    }

    @Override
    public final flow.AppFilter search(String query) {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        collections.EmptyItems items = collections.EmptyItems.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return flow.FlowBuilders.constant(appState);
    }

    @Override
    public final flow.AppFilter allItems() {
        JarnApplicationHolder application = JarnApplicationHolder.INSTANCE;
        collections.EmptyItems items = collections.EmptyItems.INSTANCE;
        LibraryFeed appState = new LibraryFeed(items, application, 0, null);
        return flow.FlowBuilders.constant(appState);
    }
}
