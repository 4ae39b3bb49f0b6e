/*
 * Serializable export bundle with a version, an exportedAt string and one section per settings
 * area; every field is required when decoding.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class BrirevanConfig(
    val version: Int,
    val exportedAt: String,
    val ui: UiConfig,
    val app: AppConfig,
    val page: PageConfig,
    val feature: FeatureConfig,
    val system: SystemConfig
)
