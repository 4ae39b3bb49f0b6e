/*
 * Serializable feed settings under a fixed serial name, defaulting to an empty url and
 * refreshIntervalMinutes of 30.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.home.data.config.RssFeedConfig")
data class RssFeedConfig(
    val url: String = "",
    val refreshIntervalMinutes: Int = 30
)
