/*
 * Pairs an app's package name with its display label.
 */
package app.game.flow

data class JarnAppOption(
    val packageName: String,
    val label: String,
)
