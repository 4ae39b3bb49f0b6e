/*
 * Immutable app drawer state holding two app lists and a loading flag.
 */
package app.result

import app.model2.AppInfo

data class AppDrawerUIState(
    val allApps: List<AppInfo>,
    val allAppsUnfiltered: List<AppInfo>,
    val isLoading: Boolean,
)
