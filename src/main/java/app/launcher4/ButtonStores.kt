package app.launcher4

import android.content.SharedPreferences
import app.model.BackButtonShortcut
import app.model.GestureType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Power and button settings kept in "power_settings_prefs": the power, quick delete and header
 * buttons, the wake gesture, the back button shortcuts, the powered-off brightness, the app
 * drawer's filter by page and the pager swipe sensitivity. SettingsLoader.loadPowerSettings
 * builds it and fills every field.
 */
class ButtonStores {
    lateinit var prefs: SharedPreferences
    lateinit var powerButtonVisibleState: MutableStateFlow<Boolean>
    lateinit var powerButtonVisibleFlow: StateFlow<Boolean>
    lateinit var quickDeleteVisibleState: MutableStateFlow<Boolean>
    lateinit var quickDeleteVisibleFlow: StateFlow<Boolean>
    lateinit var headerVisibleState: MutableStateFlow<Boolean>
    lateinit var headerVisibleFlow: StateFlow<Boolean>
    lateinit var wakeMethodState: MutableStateFlow<GestureType>
    lateinit var wakeMethodFlow: StateFlow<GestureType>
    lateinit var backButtonShortcutEnabledState: MutableStateFlow<Boolean>
    lateinit var backButtonShortcutEnabledFlow: StateFlow<Boolean>
    lateinit var backButtonShortcutState: MutableStateFlow<BackButtonShortcut>
    lateinit var backButtonShortcutFlow: StateFlow<BackButtonShortcut>
    lateinit var backButtonAppPackageState: MutableStateFlow<String?>
    lateinit var backButtonAppPackageFlow: StateFlow<String?>
    lateinit var secondaryBackButtonShortcutState: MutableStateFlow<BackButtonShortcut>
    lateinit var secondaryBackButtonShortcutFlow: StateFlow<BackButtonShortcut>
    lateinit var secondaryBackButtonAppPackageState: MutableStateFlow<String?>
    lateinit var secondaryBackButtonAppPackageFlow: StateFlow<String?>
    lateinit var poweredOffBrightnessState: MutableStateFlow<Int>
    lateinit var poweredOffBrightnessFlow: StateFlow<Int>
    lateinit var appDrawerFilterByPageState: MutableStateFlow<Boolean>
    lateinit var appDrawerFilterByPageFlow: StateFlow<Boolean>
    lateinit var pagerSwipeSensitivityState: MutableStateFlow<Int>
    lateinit var pagerSwipeSensitivityFlow: StateFlow<Int>

    /** The gesture that wakes the powered-off screen; stored by name under "wake_method". */
    fun selectGesture(gesture: GestureType) {
        wakeMethodState.value = gesture
        prefs.edit().putString("wake_method", gesture.name).apply()
    }

    /** Whether the app drawer shows only the current page's apps. */
    fun setFilterByPage(enabled: Boolean) {
        appDrawerFilterByPageState.value = enabled
        prefs.edit().putBoolean("app_drawer_filter_by_page", enabled).apply()
    }

    /** How easily a swipe turns the home pager, in percent; stored under "pager_swipe_sensitivity". */
    fun updateSwipeSensitivity(percent: Int) {
        pagerSwipeSensitivityState.value = percent
        prefs.edit().putInt("pager_swipe_sensitivity", percent).apply()
    }
}
