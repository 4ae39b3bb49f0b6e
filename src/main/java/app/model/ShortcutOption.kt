/*
 * Pairs an AppOrigin shortcut with its label text.
 */
package app.model

data class ShortcutOption(val shortcut: AppOrigin, val label: String)
