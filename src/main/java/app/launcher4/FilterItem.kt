package app.launcher4

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * Floaty mode settings kept in "floaty_mode_prefs": whether the mode is unlocked and active, the
 * tabs it shows on, and its konfetti, powered-off, apps-modal and bubble-pop effects.
 * SettingsLoader.loadFloatyMode builds it and fills every field.
 */
class FilterItem {
    lateinit var prefs: SharedPreferences
    lateinit var floatyUnlockedState: MutableState<Boolean>
    lateinit var floatyActiveState: MutableState<Boolean>
    lateinit var enabledTabsState: MutableState<Set<Int>>
    lateinit var konfettiState: MutableState<Boolean>
    lateinit var poweredOffEffectState: MutableState<Boolean>
    lateinit var appsModalEffectState: MutableState<Boolean>
    lateinit var appDrawerAppCountState: MutableState<Int>
    lateinit var bubblePopState: MutableState<Boolean>

    fun isUnlocked(): Boolean = floatyUnlockedState.value

    fun isEnabled(): Boolean = floatyActiveState.value

    fun isKonfettiEnabled(): Boolean = konfettiState.value

    fun isAppsModalEffectEnabled(): Boolean = appsModalEffectState.value

    /** How many apps the app drawer's floaty effect uses, 0..100. */
    fun appsModalCount(): Int = appDrawerAppCountState.value

    /** Whether floaty mode shows on the tab at this index. */
    fun isTabSelected(index: Int): Boolean = index in enabledTabsState.value

    /** Stores the tabs floaty mode shows on, comma-joined, as loadFloatyMode reads them. */
    fun save(tabs: Set<Int>) {
        prefs.edit().putString("floaty_mode_enabled_tabs", tabs.joinToString(",")).apply()
    }
}
