/*
 * Serializable settings bundle that combines visibility settings with three string-to-string maps;
 * every property has a default, so omitted keys decode to empty values.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.home.data.config.AppConfig")
data class AppConfig(
    val visibility: AppVisibilityConfig = AppVisibilityConfig(),
    val positions: Map<String, String> = emptyMap(),
    val folders: Map<String, String> = emptyMap(),
    val pinnedRoms: Map<String, String> = emptyMap()
)
