package app.canvas

/**
 * The canvas mode with nothing pending: no grab waiting for its cell and no add target. Setting the
 * mode state to it ends a pick.
 */
object DefaultState
