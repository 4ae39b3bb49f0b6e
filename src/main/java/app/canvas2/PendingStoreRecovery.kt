package app.canvas2

/**
 * Replays the tile removals that were recorded but never cleared, in the order they were stored.
 * Each removal that completes drops its own entry, so an interrupted one is tried again next time.
 */
suspend fun PendingStoreHolder.recover() {
    val manager = provider.get() as CanvasWidgetManager
    for (removal in store.loadPending()) {
        manager.removeItem(removal as PendingTileRemoval)
    }
}
