/*
 * Re-filters the repository's items by the selected feed URLs whenever feeds, items or selection
 * change, and publishes the result as the view model's feed items.
 */
package app.coroutines

class RefreshWidgetsJob(private val viewModel: WidgetViewModel) {
    suspend fun collectSelection() {
        val combined = kotlinx.coroutines.flow.combine(
            viewModel.feedRepository.feeds,
            viewModel.feedRepository.items,
            viewModel._selectedUrls
        ) { _, items, urls ->
            items.filter { it.feedUrl in urls }
        }
        combined.collect { selectedItems ->
            viewModel._mutableFeedItems.value = selectedItems
        }
    }
}
