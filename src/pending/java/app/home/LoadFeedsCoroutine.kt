package app.home

import kotlinx.coroutines.flow.combine

/**
 * 功能：合并订阅源与已选订阅，并更新界面状态中的订阅列表。
 * Feature: Combines the feed sources with the selected feeds and keeps the UI state's feed list current.
 */
suspend fun MediaViewModel.collectFeedSources() {
    // The selection value is ignored here. It is combined only so the feed list is emitted again
    // whenever the selection changes.
    combine(
        repository.feedSources,
        repository.builtinFeedSources,
        selectedFeedUrls,
    ) { feedSources, builtinFeedSources, _ ->
        feedSources + builtinFeedSources
    }.collect { feeds ->
        rssState.value = rssState.value.copy(feeds = feeds)
    }
}
