package app.game.flow

/** A game as it launches: the stage's controller names the build's [GameRef] so. */
typealias LaunchTarget = GameRef
