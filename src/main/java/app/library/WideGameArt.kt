/*
 * Holds two nullable, mutable art strings, one wide and one scene.
 */
package app.library

data class WideGameArt(var wide: String?, var scene: String?)
