package app.emulator

/**
 * What a click on a game leads to: launching it at once, or first picking a core or an emulator.
 */
enum class LaunchTarget {
    Launch,
    PickCore,
    PickEmulator,
}
