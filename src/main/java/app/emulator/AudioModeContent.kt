package app.emulator

/**
 * Outcome of launching a game with an emulator.
 */
interface AudioModeContent
