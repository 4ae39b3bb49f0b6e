package config

import kotlinx.serialization.Serializable

/**
 * App visibility settings.
 */
@Serializable
data class AppVisibilityConfig(
    val hiddenAppsByPage: Map<String, List<String>> = emptyMap(),
    val newAppsVisibleByDefault: Boolean = true,
    val showAppNames: Boolean = false,
    val showHomeScreenAppNames: Boolean = true,
    val appLabelFontSize: Int = 12,
    val showFolderNames: Boolean = true,
    val showSettingsBackButton: Boolean = true  // Show/hide back button in settings
)
