package app.navigation

/** The stage's state under the package its Kotlin importers name: one class, state.SearchStageState. */
typealias SearchStageState = state.SearchStageState
