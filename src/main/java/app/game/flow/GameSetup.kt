/*
 * Collects a game's emulator options with the current pick, RetroArch cores and current core,
 * companion apps and favorite flag.
 */
package app.game.flow

data class GameSetup(
    val emulators: List<EmulatorChoice>,
    val currentEmulator: String?,
    val currentEmulatorLabel: String?,
    val usesRetroArch: Boolean,
    val cores: List<String>,
    val currentCore: String?,
    val companions: List<JarnAppOption>,
    val isFavorite: Boolean,
)
