/*
 * Serializable power and shortcut settings with defaults; the optional package string defaults to
 * null.
 */
package app.config

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the encoded name is the fully qualified Kotlin class name.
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
    var poweredOffBrightness: Int = 40,
    var appDrawerFilterByPage: Boolean = false
)
