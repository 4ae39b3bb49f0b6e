package app.launcher4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences DataStore for widget page app selection.
 */
val Context.widgetPageAppDataStore: DataStore<Preferences> by preferencesDataStore("widget_page_app_preferences")
