package app.result

/**
 * As a data class, equality compares both lists and the loading flag together.
 */
data class AppDrawerUIState(
    val allApps: List<AppIconImageArgs>,
    val allAppsUnfiltered: List<AppIconImageArgs>,
    val isLoading: Boolean,
)
