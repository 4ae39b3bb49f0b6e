package app.settings2

import app.config.Navigation
import app.navigation.Screen

/** Whether the Settings screen is currently shown. */
fun settingsOpen(): Boolean = Navigation.state().screen() == Screen.Settings
