/*
 * Refreshes or removes a single feed for the view model, updating its shared refresh state and its
 * selected URLs.
 */
package app.coroutines

class SelectFeedJob(private val viewModel: WidgetViewModel, val feedUrl: String) {
    suspend fun refresh() {
        viewModel._feedStateFlow.value = viewModel._feedStateFlow.value.copy(isRefreshing = true, error = null)
        // The refreshing flag is cleared on both outcomes, and only a failure stores the exception
        // message as the error.
        viewModel.feedRepository.refreshFeed(feedUrl).fold(
            onSuccess = { viewModel._feedStateFlow.value = viewModel._feedStateFlow.value.copy(isRefreshing = false, error = null) },
            onFailure = { viewModel._feedStateFlow.value = viewModel._feedStateFlow.value.copy(isRefreshing = false, error = it.message) }
        )
    }

    suspend fun remove() {
        viewModel.feedRepository.deleteFeed(feedUrl)
        val urls = viewModel._selectedUrls.value
        val newUrls = urls - feedUrl
        // Selection and preferences are left untouched when the removed URL was not selected.
        if (newUrls != urls) {
            viewModel._selectedUrls.value = newUrls
            viewModel.preferences.edit().putStringSet("selected_feed_urls", newUrls).apply()
        }
    }
}
