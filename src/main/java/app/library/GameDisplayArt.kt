/*
 * Holds three nullable, mutable art strings for top, bottom and default display.
 */
package app.library

data class GameDisplayArt(var top: String?, var bottom: String?, var default: String?)
