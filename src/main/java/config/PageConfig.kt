package config

import kotlinx.serialization.Serializable

/**
 * Page configuration.
 */
@Serializable
data class PageConfig(
    val pageCount: Int = 1,
    val pageTypes: List<String> = listOf("APPS_TAB"),
    val homeTabIndex: Int = 0,
    val widgetPageApps: Map<String, String> = emptyMap(),
    val canvasLayouts: Map<String, String> = emptyMap(),
    val widgetProviders: Map<String, String>? = null
)
