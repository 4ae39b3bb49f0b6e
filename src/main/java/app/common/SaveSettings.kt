package app.common

import app.prefs.SettingsWriter
import app.ui2.FocusRequesterFactory
import state.SettingsEditor

/**
 * Hands the stage's state to [writer] after an update marked dirty, once, as the deck does through
 * FocusRequesterFactory.propagate.
 */
fun saveSettings(store: SettingsEditor, writer: SettingsWriter?) = FocusRequesterFactory.propagate(store, writer)
