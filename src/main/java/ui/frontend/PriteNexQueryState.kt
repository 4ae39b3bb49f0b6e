/*
 * Holds mutable search-query settings: hidden, Android and platform modes, the Android filter
 * text, the platform list, suggestions and the chosen platform.
 */
package ui.frontend

data class PriteNexQueryState(
    var isHiddenMode: Boolean = false,
    var isAndroidMode: Boolean = false,
    var androidModeFilter: String = "",
    var isPlatformMode: Boolean = false,
    var platformSearch: String? = null,
    var allPlatforms: List<String> = emptyList(),
    var platformSuggestions: List<String> = emptyList(),
    var selectedPlatform: String? = null
)
