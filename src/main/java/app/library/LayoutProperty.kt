/*
 * Exposes a shared reference to Rank's layout property as LAYOUT.
 */
package app.library

internal object LayoutProperty {
    val LAYOUT = Rank::layout
}
