/*
 * Serializable list of visible app strings plus an appsFirst flag; both fields are required.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class WidgetPageAppsConfig(
    val visibleApps: List<String>,
    val appsFirst: Boolean
)
