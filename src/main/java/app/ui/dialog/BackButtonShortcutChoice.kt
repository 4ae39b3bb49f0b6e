package app.ui.dialog

import app.model.BackButtonShortcut

/** One of the two back-button shortcuts offered to choose from when both are set: what it opens and, for an app, its package. */
data class BackButtonShortcutChoice(val shortcut: BackButtonShortcut, val appPackage: String?)
