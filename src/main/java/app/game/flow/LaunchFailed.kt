/*
 * Failure outcome of a launch, with a changeable reason and optional package.
 */
package app.game.flow

data class Failed(
    var reason: ErrorKind = ErrorKind.Unknown,
    var packageName: String? = null,
) : LaunchChoice
