package app.game.flow

/**
 * Which page the game's companion sheet shows: its action list, the edit and art pages, the
 * box colour, collections, the emulator, core and companion-app choices, and the companion launch.
 */
enum class CompanionMode {
    Actions,
    Edit,
    EditArt,
    ArtScope,
    ArtConfirm,
    BoxColor,
    Collections,
    Emulators,
    EmulatorApps,
    EmulatorScope,
    EmulatorConfirm,
    Cores,
    Companions,
    CompanionLaunch,
}
