package app.state

/**
 * Told the new expanded value when the spotlight details are toggled. Its one writer
 * (app.settings2.SettingsToggleLambda 23) hands a Function1 lambda, so it is a function type.
 */
typealias GlobalUiState = (Boolean) -> Unit
