package app.library5

import app.input.CompanionMode
import app.input.JarnInputState

/** The screen that [JarnInputState] routes input for, under the name the library's tab reveal reads. */
internal fun JarnInputState.currentScreen(): CompanionMode = screen
