package app.prefs

import state.SearchStageState

/** The listener that hears the stage's state after an update (state.SettingsEditor.writer). */
typealias SettingsWriter = (SearchStageState) -> Unit
