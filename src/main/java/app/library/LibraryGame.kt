package app.library

/**
 * Nullable fields match the columns GameDbAction reads as possibly NULL from games.
 */
data class LibraryGame(
  val id: Long,
  val key: String,
  val systemId: String,
  val title: String,
  val relativePath: String,
  val absolutePath: String?,
  val isFavorite: Boolean,
  val playCount: Int,
  val playTimeMinutes: Int,
  val lastPlayed: Long?,
  val description: String?,
  val developer: String?,
  val publisher: String?,
  val genre: String?,
  val players: String?,
  val releaseDate: String?,
  val rating: Float?,
  val emulatorPackage: String?,
  val launchCommand: String?,
) {
  /** The game's key, as the stage's controller names the selected game (LaunchState.currentPath). */
  val path: String get() = key

  /** The game's system, as the stage's controller hands it to app.launch.buildLaunchTarget. */
  val platform: String get() = systemId
}
