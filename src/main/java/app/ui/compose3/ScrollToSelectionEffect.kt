/*
 * Jumps a LazyListState to the selected index unless that item is already visible; scrollOnBack
 * shifts the target to the next index first.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToSelectionEffect(
    state: LazyListState,
    scrollOnBack: Boolean,
    selectedIndex: Int
) {
    var effectiveIndex = selectedIndex
    if (scrollOnBack) {
        effectiveIndex++
    }
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    // An empty visible list falls through to scrolling.
    if (visibleItems.isNotEmpty()) {
        val itemInfoList = visibleItems
        val isItemVisible = itemInfoList.any { it.index == effectiveIndex }
        if (isItemVisible) {
            return
        }
    }
    state.scrollToItem(effectiveIndex)
}
