/*
 * Mutable display settings kept as one serializable data class; every property has a default, so
 * decoded input that omits a key takes that value.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the encoded class name to the given string rather than this Kotlin package and
 * class name.
 */
@Serializable
@SerialName("com.example.home.data.config.AppVisibilityConfig")
data class AppVisibilityConfig(
    var hiddenAppsByPage: Map<String, Set<String>> = emptyMap(),
    var newAppsVisibleByDefault: Boolean = true,
    var showAppNames: Boolean = false,
    var showHomeScreenAppNames: Boolean = true,
    var appLabelFontSize: Int = 12,
    var showFolderNames: Boolean = true,
    var showSettingsBackButton: Boolean = true
)
