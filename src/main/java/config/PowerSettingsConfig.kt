/*
 * Holds power, wake and back-button shortcut settings for serialization; only the two app package
 * fields are nullable.
 */
package config

import kotlinx.serialization.Serializable

/**
 * Wake method and shortcuts are plain strings, so any value is accepted here.
 */
@Serializable
data class PowerSettingsConfig(
    var powerButtonVisible: Boolean = false,
    var quickDeleteVisible: Boolean = false,
    var headerVisible: Boolean = true,
    var wakeMethod: String = "DOUBLE_TAP",
    var backButtonShortcutEnabled: Boolean = false,
    var backButtonShortcut: String = "NONE",
    var backButtonShortcutAppPackage: String? = null,
    var secondaryBackButtonShortcut: String = "NONE",
    var secondaryBackButtonShortcutAppPackage: String? = null,
    var poweredOffBrightness: Int = 40,
    var appDrawerFilterByPage: Boolean = false,
    var pagerSwipeSensitivity: Int = 0
)
