package app.launcher4

/**
 * Holds the player controller it was made for; PlayerController keeps one as its holder.
 */
class ControllerHolder(val owner: PlayerController)
