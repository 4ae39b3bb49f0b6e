/*
 * Serializable settings record with a mode string, two nullable URI strings that default to null,
 * and a volume that defaults to 0.5.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.home.data.config.BgMusicConfig")
data class BgMusicConfig(
    var mode: String = "SINGLE_FILE",
    var folderUri: String? = null,
    var fileUri: String? = null,
    var volume: Float = 0.5f
)
