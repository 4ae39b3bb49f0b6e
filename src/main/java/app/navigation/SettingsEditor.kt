package app.navigation

/** The holder of the stage's state under the package its Kotlin importers name: one class, state.SettingsEditor. */
typealias SettingsEditor = state.SettingsEditor
