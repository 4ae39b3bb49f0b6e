package app.game.flow

/**
 * Which page the game's companion sheet shows: its action list, the emulator, core and scope
 * choices, collections, the box colour, the edit and art pages, and the companion apps and their
 * launch. JarnStageController.navigateBack keys its back targets by these positions, so the order
 * is part of the contract.
 */
enum class CompanionMode {
    Actions,
    Emulators,
    EmulatorApps,
    Cores,
    Collections,
    BoxColor,
    EmulatorScope,
    EmulatorConfirm,
    Edit,
    EditArt,
    ArtScope,
    ArtConfirm,
    Companions,
    CompanionLaunch,
}
