package app.launcher4

import android.content.SharedPreferences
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
}
