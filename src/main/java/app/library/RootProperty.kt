/*
 * Exposes a shared reference to Rank's root property as ROOT.
 */
package app.library

internal object RootProperty {
    val ROOT = Rank::root
}
