package app.launcher4

import android.content.SharedPreferences
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The page the home button returns to, stored as "home_tab_index" in home_tab_prefs. The component
 * sets every field when it builds the manager, the index from the stored value.
 */
class HomeTabManager {
    lateinit var prefs: SharedPreferences
    lateinit var mutableHomeTabIndex: MutableStateFlow<Int>
    lateinit var homeTabIndex: StateFlow<Int>

    /** Makes [page] the home page and stores it. */
    fun setCurrentPage(page: Int) {
        mutableHomeTabIndex.value = page
        prefs.edit().putInt("home_tab_index", page).apply()
    }

    /**
     * Keeps the home page among the [pageCount] pages of [pageManager] as the home pager shows
     * them: when pages go, a home page past the last becomes the last page, and a pager left past
     * it returns to the home page.
     */
    suspend fun syncWithPages(pagerState: PagerState, pageCount: Int, pageManager: PageTypeStore) {
        val lastPage = minOf(pageCount, pageManager.pages.value.size) - 1
        if (lastPage < 0) return
        if (homeTabIndex.value > lastPage) setCurrentPage(lastPage)
        if (pagerState.currentPage > lastPage) pagerState.scrollToPage(homeTabIndex.value)
    }
}
