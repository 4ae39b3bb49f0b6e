package app.launcher4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences DataStore of the icon pack loader: one entry per icon pack, keyed by its package name.
 */
val Context.iconPackDataStore: DataStore<Preferences> by preferencesDataStore("icon_pack_preferences")
