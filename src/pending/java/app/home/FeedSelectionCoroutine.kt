package app.home

/**
 * 功能：添加订阅源并处理刷新状态与错误信息。
 * Feature: Adds a feed, marks the state as refreshing and reports any error message.
 */
suspend fun MediaViewModel.addFeed(url: String) {
    rssState.value = rssState.value.copy(isRefreshing = true, error = null)
    val result = repository.addFeed(url)
    // Refreshing is cleared whether the add succeeds or fails. The error stays null on success.
    rssState.value = rssState.value.copy(isRefreshing = false, error = result.exceptionOrNull()?.message)
}

/**
 * 功能：删除订阅源，并将其从已选订阅中移除后持久化。
 * Feature: Deletes a feed, drops it from the selected feeds and persists the updated selection.
 */
suspend fun MediaViewModel.removeFeed(url: String) {
    repository.deleteFeed(url)
    val updatedSelection = selectedFeedUrls.value - url
    // Preferences are written only if the url was actually selected, so removing an unselected
    // feed writes nothing.
    if (updatedSelection != selectedFeedUrls.value) {
        selectedFeedUrls.value = updatedSelection
        preferences.edit().putStringSet("selected_feed_urls", updatedSelection).apply()
    }
}
