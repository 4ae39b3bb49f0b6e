package app.jingle.model

/** Shortcut option with its label */
data class ShortcutOption(val shortcut: MarqueePressShortcut, val label: String)
