package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.launcher.ListState
import kotlinx.coroutines.delay

/**
 * 功能：在数据库中更新订阅记录。
 * Feature: Updates a feed record in the database.
 */
suspend fun MediaViewModel.updateFeed(value: Int, key: String) {
    repository.feedDao.update(value, key)
}

/**
 * 功能：触发条件成立时延迟后显示，否则立即隐藏。
 * Feature: Shows after the given delay while the trigger is set, otherwise hides at once.
 */
suspend fun showAfterDelay(
    trigger: MutableState<Boolean>,
    visible: MutableState<Boolean>,
    delayMillis: Int,
) {
    // Hiding happens at once, so a cleared trigger never waits out the delay.
    if (!trigger.value) {
        visible.value = false
        return
    }
    delay(delayMillis.toLong())
    visible.value = true
}

/**
 * 功能：当列表长度变化时让分页与当前选中项保持一致。
 * Feature: Keeps the pager on a valid page and in step with the selected index when the item count changes.
 */
suspend fun scrollToItem(
    pagerState: PagerState,
    itemCount: Int,
    listState: ListState,
) {
    // If the list shrank below the current page, jump to the last page. For example, page 5 with 3
    // items moves to page 2.
    if (pagerState.currentPage >= itemCount && itemCount > 0) {
        pagerState.scrollToPage((itemCount - 1).coerceAtLeast(0))
    }
    if (itemCount == 0) {
        listState.scrollToItem(0)
    }
    val selectedIndex = listState.selection.index.value
    // Skip an out-of-range selection, which includes every selection when the list is empty, and
    // skip one that is already shown.
    if (selectedIndex < 0 || selectedIndex >= itemCount || selectedIndex == pagerState.currentPage) {
        return
    }
    pagerState.scrollToPage(selectedIndex)
}
