package app.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.settings3.SettingsState
import brirevan.helpers.HomeUtils

/** The library's tile settings from the process's look store, followed as they change. */
@Composable
fun rememberLibraryPrefs(): SettingsState {
    val context = LocalContext.current
    val store = remember(context) { HomeUtils.getJarnLookStore(context) }
    return store.tileSettings.collectAsState().value
}
