package app.game.flow

/**
 * Outcome of asking to launch a game: launched, needs folder access, needs an emulator choice, or failed.
 */
interface LaunchChoice
