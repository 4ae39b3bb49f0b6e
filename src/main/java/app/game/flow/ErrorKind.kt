package app.game.flow

/**
 * Why a launch failed.
 */
enum class ErrorKind {
    Unknown,
}
