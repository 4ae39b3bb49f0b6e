package app.game.flow

/**
 * The emulator a game is set to launch with: its package, the launch command when the option
 * names one, and the RetroArch core when one was chosen.
 */
data class EmulatorChoice(
    val packageName: String,
    val command: String?,
    val core: String?,
)
