/*
 * Serializable background music settings with defaults: a mode, optional folder or file URI,
 * volume and a mute flag.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class BgMusicConfig(
  var mode: String = "SINGLE_FILE",
  var folderUri: String? = null,
  var fileUri: String? = null,
  var volume: Float = 0.5f,
  var isMuted: Boolean = false
)
