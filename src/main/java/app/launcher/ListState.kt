package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The older page group's home tab manager (PageManagers.homeTabManager): the page the home button
 * returns to, kept as "home_tab_index" in home_tab_prefs, the entry app.launcher4.HomeTabManager
 * reads. Both fields must be set before setIndex runs.
 */
class ListState {
    lateinit var prefs: SharedPreferences
    lateinit var homeTabIndex: MutableStateFlow<Int>

    /** The state changes first; the index is then saved under "home_tab_index". */
    fun setIndex(index: Int) {
        homeTabIndex.value = index
        prefs.edit().putInt("home_tab_index", index).apply()
    }
}
